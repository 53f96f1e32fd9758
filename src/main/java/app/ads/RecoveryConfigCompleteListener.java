/*
 * Runs when the recovery lock screen's remote config fetch completes and sets up its ads from two
 * config keys. The banner key chooses between an AdMob banner in adViewFrame and an Audience
 * Network banner in bannerContainer, and hides the other one. The interstitial key is saved to
 * preferences and decides which interstitial is loaded into the activity's fields.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

import com.welvilix.calculatorvault.RecoverySecurityLockActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class RecoveryConfigCompleteListener implements OnCompleteListener<Boolean> {

    public final RecoverySecurityLockActivity activity;

    public RecoveryConfigCompleteListener(RecoverySecurityLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed fetch only skips this log line; the lookups below still read whatever values
        // the config currently holds.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        String banner = activity.remoteConfig.getString("banner");
        if (banner.equals("admob"))
        {
            activity.adViewFrame.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.adViewFrame.post(new PostBannerRunnable(activity));
        } else if (banner.equals("fb"))
        {
            activity.adViewFrame.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
            AppUtils.showFbBanner(activity, activity.bannerContainer);
        }
        else
        {
            activity.adViewFrame.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.adViewFrame.post(new PostFallbackBannerRunnable(activity));
        }

        String interstitialAd = activity.remoteConfig.getString("interstitial");
        // The value is saved before loading, so the stored type matches this response even for
        // values other than admob and fb, which load AdMob.
        PreferenceHelper.saveInterstitialType(activity,interstitialAd);

        if (interstitialAd.equals("admob"))
        {
            activity.admobInterstitial = AppUtils.loadAdmobInterstitial(activity);
        } else if (interstitialAd.equals("fb"))
        {
            activity.fbInterstitial = AppUtils.createFbInterstitial(activity);
            AppUtils.loadFbInterstitial(activity, activity.fbInterstitial);
        } else
        {
            activity.admobInterstitial = AppUtils.loadAdmobInterstitial(activity);
        }
    }
}
