/*
 * Runnable that shows an AdMob banner in OtherActivity's admobBannerLayout; OtherConfigListener
 * posts it when "banner" is "admob".
 */
package vault.other;

import com.welvilix.calculatorvault.otherVault.OtherActivity;

import app.ads.util.AppUtils;

public class OtherBannerRunnable implements Runnable {
    public final OtherActivity activity;

    public OtherBannerRunnable(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.showAdmobBanner(activity, activity.admobBannerLayout);
    }
}
