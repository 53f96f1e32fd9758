/*
 * Applies the fetched remote config to the browser screen in two steps. First the "banner" key
 * picks which container is visible and starts that banner. Then the "interstitial" key is saved to
 * preferences and decides which interstitial is created and stored in the activity's fields. Any
 * value other than "fb" takes the admob path in both steps.
 */
package browser.ads;

import android.util.Log;
import android.view.View;

import com.welvilix.calculatorvault.browser.BrowserActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

/**
 * Applies the remote banner and interstitial configuration once it has been fetched.
 */
public class BrowserConfigListener implements OnCompleteListener<Boolean> {
    public final BrowserActivity activity;

    public BrowserConfigListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if(task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        // Show Banner
        {
            // Read even when the fetch failed, so the config's current active values decide the
            // banner.
            String type = this.activity.remoteConfig.getString("banner");

            if(type.equals("admob")) {
                this.activity.adViewFrame.setVisibility(View.VISIBLE);
                this.activity.bannerContainer.setVisibility(View.GONE);

                // Posting defers the banner load onto the frame's message queue, so it runs after
                // the visibility change above.
                this.activity.adViewFrame.post(new BannerShowTask(this.activity));
            } else if(type.equals("fb")) {
                this.activity.adViewFrame.setVisibility(View.GONE);
                this.activity.bannerContainer.setVisibility(View.VISIBLE);

                AppUtils.showFbBanner(this.activity, this.activity.bannerContainer);
            } else { // any other value
                this.activity.adViewFrame.setVisibility(View.VISIBLE);
                this.activity.bannerContainer.setVisibility(View.GONE);

                this.activity.adViewFrame
                        .post(new BannerPostTask(this.activity));
            }
        }

        // Interstitial Ad
        {
            final String type = this.activity.remoteConfig.getString("interstitial");
            // Saved before the switch, so the stored type matches the interstitial that gets
            // created below.
            PreferenceHelper.saveInterstitialType(this.activity, type);

            switch (type) {
                case "admob":
                    this.activity.interstitialAd =
                            AppUtils.loadAdmobInterstitial(this.activity);

                    break;
                case "fb":
                    this.activity.fbInterstitialAd =
                            AppUtils.createFbInterstitial(this.activity);
                    AppUtils.loadFbInterstitial(this.activity, this.activity.fbInterstitialAd);

                    // The fb interstitial is shown right after the load call returns, not from a
                    // load callback.
                    AppUtils.showFbInterstitial(this.activity.fbInterstitialAd);
                    break;
                // Unknown or empty types load the admob interstitial, the same as "admob".
                default:
                    // AdMob is the default
                    this.activity.interstitialAd =
                            AppUtils.loadAdmobInterstitial(this.activity);
            }
        }
    }
}
