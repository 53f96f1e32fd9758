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
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        RecoverySecurityLockActivity act = activity;

        // Exactly one of adViewFrame and bannerContainer is left visible.
        String banner = act.remoteConfig.getString("banner");
        if (banner.equals("admob"))
        {
            act.adViewFrame.setVisibility(View.VISIBLE);
            act.bannerContainer.setVisibility(View.GONE);
            // The load is posted so it runs on the main thread after the frame becomes visible.
            act.adViewFrame.post(new PostBannerRunnable(act));
        } else if (banner.equals("fb"))
        {
            act.adViewFrame.setVisibility(View.GONE);
            act.bannerContainer.setVisibility(View.VISIBLE);
            AppUtils.showFbBanner(act, act.bannerContainer);
        }
        else
        {
            act.adViewFrame.setVisibility(View.VISIBLE);
            act.bannerContainer.setVisibility(View.GONE);
            act.adViewFrame.post(new PostFallbackBannerRunnable(act));
        }

        act = activity;

        String interstitialAd = act.remoteConfig.getString("interstitial");
        // The interstitial type is saved before loading, so later screens read the same choice.
        PreferenceHelper.saveInterstitialType(act,interstitialAd);

        if (interstitialAd.equals("admob"))
        {
            act.admobInterstitial = AppUtils.loadAdmobInterstitial(act);
        } else if (interstitialAd.equals("fb"))
        {
            act.fbInterstitial = AppUtils.createFbInterstitial(act);
            AppUtils.loadFbInterstitial(act, act.fbInterstitial);
        } else
        {
            act.admobInterstitial = AppUtils.loadAdmobInterstitial(act);
        }
    }
}
