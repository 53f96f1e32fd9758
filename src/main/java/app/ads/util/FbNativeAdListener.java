package app.ads.util;

import android.util.Log;
import android.view.View;

import com.welvilix.calculatorvault.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Listener of the home square Audience Network native ad, which fills adLayout on MainActivity. A
 * load error is only logged, and home goes on without the ad.
 */
public class FbNativeAdListener implements NativeAdListener {

    public final NativeAd nativeAd;
    public final MainActivity activity;
    public final NativeAdLayout adLayout;

    public FbNativeAdListener(NativeAd nativeAd, MainActivity activity, NativeAdLayout adLayout) {
        this.nativeAd = nativeAd;
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d("TAG", "Native ad media downloaded.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad this listener was made for is shown, and not on a closed screen.
        if (ad != nativeAd || activity.isFinishing()) {
            return;
        }
        adLayout.setVisibility(View.VISIBLE);
        Log.d("TAG", "Native ad is loaded.");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Native ad impression logged!");
    }
}
