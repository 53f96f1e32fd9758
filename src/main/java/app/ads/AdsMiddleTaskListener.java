/*
 * Runs after AdsInMiddleActivity's remote config fetch and uses the "home_interstitial" key to
 * decide whether an interstitial comes before the main screen. For "fb" it creates and loads a
 * com.facebook.ads interstitial into activity.interstitialAd, with an AdsMiddleAdListener that
 * later opens the main screen. Every other value opens the main screen at once.
 */
package app.ads;

import android.util.Log;

import com.welvilix.calculatorvault.AdsInMiddleActivity;
import com.welvilix.calculatorvault.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class AdsMiddleTaskListener implements OnCompleteListener<Boolean> {
    public final AdsInMiddleActivity activity;

    public AdsMiddleTaskListener(AdsInMiddleActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The fetch result only feeds the log; a failed fetch still falls through to reading the
        // values the remote config currently holds.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);

        }
        String adProvider = activity.remoteConfig.getString("home_interstitial");
        // This reduces to the value equalling "fb"; any other value, "admob" included, loads
        // nothing here and goes straight on to home.
        if(!adProvider.equals("admob") && adProvider.equals("fb")) {
            activity.interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.interstial_fb_home_page));
            InterstitialAdListener interstitialAdListener = new AdsMiddleAdListener(activity);
            // Attaching the listener through the load config is how it receives this ad's load,
            // error and dismiss callbacks.
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = activity.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
            activity.interstitialAd.loadAd(loadAdConfig);
        } else {
            activity.openMainActivity();
        }
    }
}
