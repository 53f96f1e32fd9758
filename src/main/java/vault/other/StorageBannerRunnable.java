/*
 * Runnable that shows a banner in the storage options activity's admobBannerLayout through
 * AppUtils.showBannerView; StorageConfigListener posts it when "square_ads" is "admob_banner".
 */
package vault.other;

import com.welvilix.calculatorvault.otherVault.StorageOptionsActivity;

import app.ads.util.AppUtils;

public class StorageBannerRunnable implements Runnable {
    public final StorageOptionsActivity activity;

    public StorageBannerRunnable(StorageOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.showBannerView(activity, activity.admobBannerLayout);
    }
}
