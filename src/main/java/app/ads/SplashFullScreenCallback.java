package app.ads;

import android.util.Log;

import com.welvilix.calculatorvault.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the static SplashActivity.interstitialAd on dismissal or show failure, so the spent ad is
 * dropped, and goes on from the splash either way.
 */
public class SplashFullScreenCallback extends FullScreenContentCallback {
    public final SplashActivity.SplashAdLoadCallback loadCallback;
    public SplashFullScreenCallback(SplashActivity.SplashAdLoadCallback loadCallback){
        this.loadCallback = loadCallback;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the ad reference to null.
        SplashActivity.interstitialAd = null;
        Log.d("TAG1", "The ad was dismissed.");
        loadCallback.activity.navigateNext();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Set the ad reference to null.
        SplashActivity.interstitialAd = null;
        Log.d("TAG1", "The ad failed to show.");
        loadCallback.activity.navigateNext();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG1", "The ad was shown.");
    }
}
