package app.ads.listener;

import android.util.Log;
import android.view.View;

import com.welvilix.calculatorvault.settings.MobileFaceDownActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

/**
 * Applies the remote-config ad choices of the face-down screen once the fetch task completes,
 * whether or not it succeeded: one of the four square ad slots, and the interstitial.
 */
public class FaceDownAdsListener implements OnCompleteListener<Boolean> {
    public final MobileFaceDownActivity activity;

    public FaceDownAdsListener(MobileFaceDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        // Exactly one slot stays visible; any unknown value takes the AdMob banner.
        String squareAds = activity.remoteConfig.getString("square_ads");
        activity.fbNativeCard.setVisibility(squareAds.equals("fb_native") ? View.VISIBLE : View.GONE);
        activity.admobNativeCard.setVisibility(squareAds.equals("admob_native") ? View.VISIBLE : View.GONE);
        activity.fbBanner.setVisibility(squareAds.equals("fb_banner") ? View.VISIBLE : View.GONE);
        if (squareAds.equals("admob_native")) {
            activity.admobBanner.setVisibility(View.GONE);
            AppUtils.showAdmobNative(activity, activity.commonFrame);
        } else if (squareAds.equals("fb_banner")) {
            activity.admobBanner.setVisibility(View.GONE);
            AppUtils.showFbBannerView(activity, activity.fbBanner);
        } else if (squareAds.equals("fb_native")) {
            activity.admobBanner.setVisibility(View.GONE);
            AppUtils.showFbNative(activity, activity.nativeAdLayout);
        } else {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.admobBanner.post(() -> AppUtils.showBannerView(activity, activity.admobBanner));
        }

        // The interstitial type is saved before loading, so onBackPressed reads the same choice.
        String interstitial = activity.remoteConfig.getString("interstitial");
        PreferenceHelper.saveInterstitialType(activity, interstitial);

        if (interstitial.equals("fb")) {
            activity.fbInterstitial = AppUtils.createFbInterstitial(activity);
            AppUtils.loadFbInterstitial(activity, activity.fbInterstitial);
        } else {
            activity.interstitialAd = AppUtils.loadAdmobInterstitial(activity);
        }
    }
}
