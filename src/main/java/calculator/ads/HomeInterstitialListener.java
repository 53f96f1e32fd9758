/*
 * Listener for the home interstitial that HomeAdConfigListener loads. Every callback only logs,
 * except dismissal, which moves the calculator activity on through goToMainActivity.
 */
package calculator.ads;

import android.util.Log;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class HomeInterstitialListener implements InterstitialAdListener {

    public final CalculatorActivity activity;

    public HomeInterstitialListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is the only callback that navigates, so a closed ad leads to the main screen,
        // as AdDismissCallback does on the other path.
        activity.goToMainActivity();
        Log.e("TAG", "Interstitial ad dismissed.");
    }

    /**
     * A load error is only logged. No navigation follows from here.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Interstitial ad failed to load
        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    /**
     * A loaded ad is not shown from this callback.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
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
}
