/*
 * Drives the splash screen's com.facebook.ads interstitial. It shows the ad held in
 * activity.fbInterstitial as soon as it loads. It calls SplashActivity.navigateNext() when loading
 * fails or the ad is dismissed, so the splash moves on either way. Clicks, impressions and display
 * are only logged.
 */
package app.ads;

import android.util.Log;

import com.welvilix.calculatorvault.SplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbSplashAdListener implements InterstitialAdListener {

    public final SplashActivity activity;

    public FbSplashAdListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.navigateNext();
        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
        // Show the ad
        activity.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Interstitial ad clicked
        Log.d("TAG", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Interstitial ad impression logged
        Log.d("TAG", "Interstitial ad impression logged!");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
        Log.e("TAG", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        activity.navigateNext();
        Log.e("TAG", "Interstitial ad dismissed.");
    }
}
