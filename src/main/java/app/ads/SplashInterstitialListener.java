/*
 * Runs after the splash screen's remote config fetch and picks the app-loading interstitial from
 * the "interstitial_app_loading" key. "fb" builds and loads a com.facebook.ads interstitial into
 * activity.fbInterstitial, with an FbSplashAdListener attached. "admob" and any other value call
 * activity.loadAd(). Moving past the splash is left to whichever ad path runs.
 */
package app.ads;

import android.util.Log;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.SplashActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SplashInterstitialListener implements OnCompleteListener<Boolean> {

    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        String adProvider = activity.remoteConfig.getString("interstitial_app_loading");
        Log.e(FaceDownActivity.TAG, "displayWelcomeMessage: " + adProvider);
        if(adProvider.equals("admob")){
            activity.loadAd();
        }else if(adProvider.equals("fb")) {
            try {
                // The placement id comes from a string resource. The ad is stored on the activity
                // before loading because FbSplashAdListener shows it from there.
                activity.fbInterstitial = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_interstitial_app_loading));
                InterstitialAdListener interstitialAdListener = new FbSplashAdListener(activity);
                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = activity.fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
                activity.fbInterstitial.loadAd(loadAdConfig);
            } catch (Exception e) {

            }
        }else{
            activity.loadAd();
        }
    }
}
