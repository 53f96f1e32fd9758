/*
 * Once the remote-config fetch completes, reads "home_interstitial" and prepares the calculator
 * screen's interstitial. For "fb" it builds an InterstitialAd from a string resource and loads it
 * with a HomeInterstitialListener. Every other value, including empty, goes to the activity's
 * loadInterstitialAd.
 */
package calculator.ads;

import android.util.Log;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ru.bartwell.exfilepicker.ExFilePickerLog;

/**
 * Loads the home interstitial chosen by the remote configuration once it has been fetched.
 */
public class HomeAdConfigListener implements OnCompleteListener<Boolean> {
    public final CalculatorActivity activity;

    public HomeAdConfigListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        // Read whether or not the fetch succeeded, from the values the config currently holds.
        final String type = activity.remoteConfig.getString("home_interstitial");
        Log.e(ExFilePickerLog.TAG, "displayWelcomeMessage: " + type);

        switch (type) {
            case "admob":
                activity.loadInterstitialAd();
                break;
            case "fb":
                // Stored in the activity's field, replacing any instance held there before.
                activity.facebookInterstitialAd = new InterstitialAd(
                        activity, activity.getResources().getString(R.string.interstial_fb_home_page));
                InterstitialAdListener listener =
                        new HomeInterstitialListener(activity);
                // The listener logs load errors and sends dismissal on to goToMainActivity.
                activity.facebookInterstitialAd.loadAd(
                        activity.facebookInterstitialAd.buildLoadAdConfig()
                                .withAdListener(listener).build());
                break;
            default:
                activity.loadInterstitialAd();
        }
    }
}
