/*
 * Drives a com.facebook.ads interstitial shown on the way into the main screen. It shows the ad as
 * soon as it loads. It calls AdsInMiddleActivity.openMainActivity() when loading fails and when
 * the user dismisses the ad, so the activity moves on in both cases. The ad itself sits in the
 * activity's interstitialAd field, which must already hold it when onAdLoaded fires.
 */
package app.ads;

import android.util.Log;

import com.welvilix.calculatorvault.AdsInMiddleActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class AdsMiddleAdListener implements InterstitialAdListener {
    public final AdsInMiddleActivity activity;

    public AdsMiddleAdListener(AdsInMiddleActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Moving on comes before the log call, so a failed load still takes the user to the main
        // screen.
        activity.openMainActivity();
        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
        // Show the ad
        activity.interstitialAd.show();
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
        activity.openMainActivity();
        Log.e("TAG", "Interstitial ad dismissed.");
    }
}
