/*
 * Runs after the remote config fetch on ConfigurePasswordActivity and picks a banner provider from
 * the "banner" key and an interstitial provider from the "interstitial" key. For either key, AdMob
 * is used for any value other than "admob" or "fb". The banner loads into whichever container is
 * made visible. The interstitial ends up in activity.interstitialAd or
 * activity.facebookInterstitialAd. The raw interstitial choice is also saved through
 * PreferenceHelper.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.welvilix.calculatorvault.ConfigurePasswordActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

public class ConfigPasswordTaskListener implements OnCompleteListener<Boolean> {
    public final ConfigurePasswordActivity activity;

    public ConfigPasswordTaskListener(ConfigurePasswordActivity configurePasswordActivity){
        this.activity = configurePasswordActivity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        String bannerType = activity.remoteConfig.getString("banner");
        if(bannerType.equals("admob")){
            activity.adViewContainer.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // Posting defers the AdMob load to a later pass of the view's message queue, after the
            // visibility change above has been applied.
            activity.adViewContainer.post(new ConfigPasswordBannerTask(activity));
        }else if(bannerType.equals("fb")){
            activity.adViewContainer.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
            AppUtils.showFbBanner(activity, activity.bannerContainer);
        }else{
            activity.adViewContainer.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.adViewContainer.post(new ConfigPasswordBannerRetryTask(activity));
        }

        String interstitialType = activity.remoteConfig.getString("interstitial");
        // The raw value is saved before the checks below, so an unknown value is stored unchanged
        // even though AdMob is what gets loaded for it.
        PreferenceHelper.saveInterstitialType(activity, interstitialType);
        if(interstitialType.equals("admob")){
            activity.interstitialAd = AppUtils.loadAdmobInterstitial(activity);
        }else if(interstitialType.equals("fb")){
            activity.facebookInterstitialAd= AppUtils.createFbInterstitial(activity);
            AppUtils.loadFbInterstitial(activity, activity.facebookInterstitialAd);
        }else{
            activity.interstitialAd = AppUtils.loadAdmobInterstitial(activity);
        }

    }
}
