/*
 * Runnable that loads the AdMob banner into ConfigurePasswordActivity.adViewContainer.
 * ConfigPasswordTaskListener posts it to that view when the "banner" value is not recognised.
 */
package app.ads;

import com.welvilix.calculatorvault.ConfigurePasswordActivity;

import app.ads.util.AppUtils;

public class ConfigPasswordBannerRetryTask implements Runnable {
    public final ConfigurePasswordActivity activity;
    public ConfigPasswordBannerRetryTask(ConfigurePasswordActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        AppUtils.showAdmobBanner(activity, activity.adViewContainer);
    }
}
