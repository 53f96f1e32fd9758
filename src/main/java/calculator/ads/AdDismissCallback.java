package calculator.ads;

import android.util.Log;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The owner supplies the activity used for navigation. The ad field cleared here is static and
 * shared.
 */
public class AdDismissCallback extends FullScreenContentCallback {
    public final CalculatorActivity.AdHost owner;

    public AdDismissCallback(CalculatorActivity.AdHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Clear the reference to the shown ad.
        CalculatorActivity.interstitialAd = null;
        Log.d("TAG1", "The ad was dismissed.");
        this.owner.activity.goToMainActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        // Clear the reference to the ad.
        CalculatorActivity.interstitialAd = null;
        Log.d("TAG1", "The ad failed to show.");
        // Home opens as it would after dismissal, so the typed PIN still unlocks.
        this.owner.activity.goToMainActivity();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG1", "The ad was shown.");
    }
}
