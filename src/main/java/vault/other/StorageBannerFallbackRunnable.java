/*
 * Runnable that shows a banner in the storage options activity's admobBannerLayout through
 * AppUtils.showBannerView; StorageConfigListener posts it for any unrecognised "square_ads" value.
 */
package vault.other;

import com.welvilix.calculatorvault.otherVault.StorageOptionsActivity;

import app.ads.util.AppUtils;

public class StorageBannerFallbackRunnable implements Runnable {
    public final StorageOptionsActivity activity;

    public StorageBannerFallbackRunnable(StorageOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.showBannerView(activity, activity.admobBannerLayout);
    }
}
