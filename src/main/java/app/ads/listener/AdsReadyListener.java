package app.ads.listener;

import android.util.Log;
import android.view.View;

import com.welvilix.calculatorvault.settings.IntruderSelfieSettingActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

/**
 * Applies the remote-config ad choices of the break-in alert screen once the fetch task completes,
 * whether or not it succeeded.
 */
public class AdsReadyListener implements OnCompleteListener<Boolean> {
    public final IntruderSelfieSettingActivity activity;

    public AdsReadyListener(IntruderSelfieSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        // "fb" shows the Audience Network banner; "admob" and any other value the AdMob banner.
        String banner = activity.remoteConfig.getString("banner");
        if (banner.equals("fb")) {
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);

            AppUtils.showFbBanner(activity, activity.bannerContainer);
        } else {
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);

            activity.admobBannerContainer.post(() -> AppUtils.showAdmobBanner(activity, activity.admobBannerContainer));
        }

        // The interstitial type is saved before loading, so onBackPressed reads the same choice.
        String interstitial = activity.remoteConfig.getString("interstitial");
        PreferenceHelper.saveInterstitialType(activity, interstitial);

        if (interstitial.equals("fb")) {
            activity.fbInterstitial = AppUtils.createFbInterstitial(activity);
            AppUtils.loadFbInterstitial(activity, activity.fbInterstitial);
        } else {
            activity.admobInterstitial = AppUtils.loadAdmobInterstitial(activity);
        }
    }
}
