package app.vault.common.media;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welvilix.calculatorvault.photovideomanager.PhotoMovieActivity;

/**
 * Stores the loaded AdMob interstitial of the video vault on the activity, or clears it on failure.
 */
public class MovieAdLoadCallback extends InterstitialAdLoadCallback {
    public final PhotoMovieActivity owner;

    public MovieAdLoadCallback(PhotoMovieActivity owner, Activity activity, Class goClass, boolean isMovie) {
        // Only the vault screen is kept: the ad is shown by its onBackPressed, after the default
        // back handling, so the other arguments take no part here.
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        owner.admobMovieInterstitial = ad;
        Log.i(owner.logTag, "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i(owner.logTag, "onAdFailedToLoad: " + loadAdError.getMessage());
        owner.admobMovieInterstitial = null;
    }
}
