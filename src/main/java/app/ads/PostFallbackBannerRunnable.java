/*
 * Makes the same call as PostBannerRunnable, showing an AdMob banner in adViewFrame;
 * RecoveryConfigCompleteListener posts it when the banner value is neither admob nor fb.
 */
package app.ads;

import com.welvilix.calculatorvault.RecoverySecurityLockActivity;

import app.ads.util.AppUtils;

public class PostFallbackBannerRunnable implements Runnable {
    public final RecoverySecurityLockActivity activity;

    public PostFallbackBannerRunnable(RecoverySecurityLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.showAdmobBanner(activity, activity.adViewFrame);
    }
}
