package app.vault.common.media;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welvilix.calculatorvault.photovideomanager.PhotoMovieActivity;

import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

/**
 * Applies the remote-config ad choices of the photo and video vaults once the fetch task
 * completes, whether or not it succeeded.
 */
public class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final PhotoMovieActivity activity;

    public RemoteConfigCompleteListener(PhotoMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Only the log line depends on success; the ad setup below runs on failure too.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        // A banner value other than "fb" shows the AdMob banner, the same as "admob".
        String banner = activity.remoteConfig.getString("banner");
        if (banner.equals("fb")) {
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);

            AppUtils.showFbBanner(activity, activity.bannerContainer);
        } else {
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);

            activity.admobBannerContainer.post(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showAdmobBanner(activity, activity.admobBannerContainer);
                }
            });
        }

        // The interstitial type is saved before loading; onBackPressed reads it to pick the ad
        // to show.
        String interstitial = activity.remoteConfig.getString("interstitial");
        PreferenceHelper.saveInterstitialType(activity, interstitial);

        if (interstitial.equals("fb")) {
            activity.facebookInterstitial = AppUtils.createFbInterstitial(activity);
            AppUtils.loadFbInterstitial(activity, activity.facebookInterstitial);
        } else {
            // "admob" and unrecognized types load the AdMob interstitials of both vaults.
            activity.loadInterstitialAds();
        }
    }
}
