/*
 * Receives Audience Network interstitial events for MainActivity and logs each one; dismissal is
 * the only event that moves the app on, by launching the calculator.
 */
package app.ads;

import android.util.Log;

import com.welvilix.calculatorvault.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialListener implements InterstitialAdListener {

    public final MainActivity activity;

    public FbInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Display is only logged; the calculator waits until the ad is dismissed.
        Log.e("TAG", "Interstitial ad displayed.");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("TAG", "Interstitial ad dismissed.");
        // onError only logs, so on a failed load this listener never calls launchCalculator.
        activity.launchCalculator();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());

    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Interstitial ad impression logged!");
    }


}
