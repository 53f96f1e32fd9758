/*
 * Runnable that loads the AdMob banner into ConfigurePasswordActivity.adViewContainer.
 * ConfigPasswordTaskListener posts it to that view when the "banner" key is "admob".
 */
package app.ads;

import com.welvilix.calculatorvault.ConfigurePasswordActivity;

import app.ads.util.AppUtils;

public class ConfigPasswordBannerTask implements Runnable {
    public final ConfigurePasswordActivity activity;

    public ConfigPasswordBannerTask(ConfigurePasswordActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        AppUtils.showAdmobBanner(activity, activity.adViewContainer);
    }
}
