/*
 * Reacts to an AdMob interstitial leaving the screen, and reaches MainActivity through the load
 * callback that created it.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback loadCallback;

    public InterstitialFullScreenCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The activity's ad reference is cleared after a dismissal or a failed show, so this ad
        // object is not shown again, and the calculator launches in both cases.
        loadCallback.activity.interstitialAd_admob = null;
        Log.d("TAG1", "The ad was dismissed.");
        loadCallback.activity.launchCalculator();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.activity.interstitialAd_admob = null;
        Log.d("TAG1", "The ad failed to show.");
        loadCallback.activity.launchCalculator();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG1", "The ad was shown.");
    }
}
