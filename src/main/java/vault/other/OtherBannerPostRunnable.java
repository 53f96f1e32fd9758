/*
 * Runnable that shows an AdMob banner in OtherActivity's admobBannerLayout; OtherConfigListener
 * posts it for any unrecognised "banner" value.
 */
package vault.other;

import com.welvilix.calculatorvault.otherVault.OtherActivity;

import app.ads.util.AppUtils;

public class OtherBannerPostRunnable implements Runnable {
    public final OtherActivity activity;

    public OtherBannerPostRunnable(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.showAdmobBanner(activity, activity.admobBannerLayout);
    }
}
