/*
 * Handles the result of an AdMob interstitial load for MainActivity: a loaded ad is stored on the
 * activity with a full-screen callback attached, and a failure clears the stored ad.
 */
package app.ads;

import android.util.Log;

import com.welvilix.calculatorvault.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd_admob = ad;
        Log.i("MainActivity", "onAdLoaded");
        // Passing this lets the full-screen callback reach the same activity.
        ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("MainActivity", loadAdError.getMessage());
        activity.interstitialAd_admob = null;
    }
}
