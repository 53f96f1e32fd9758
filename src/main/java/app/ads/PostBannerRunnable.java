/*
 * Shows an AdMob banner in the recovery lock screen's adViewFrame; RecoveryConfigCompleteListener
 * posts it to that frame when the config picks admob.
 */
package app.ads;

import com.welvilix.calculatorvault.RecoverySecurityLockActivity;

import app.ads.util.AppUtils;

public class PostBannerRunnable implements Runnable {

    public final RecoverySecurityLockActivity activity;

    public PostBannerRunnable(RecoverySecurityLockActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        AppUtils.showAdmobBanner(activity, activity.adViewFrame);
    }
}
