package app.ads.util;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.welvilix.calculatorvault.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hears of the home square AdMob native ad loaded for MainActivity; the ad's frame is shown while
 * the screen is open.
 */
public class NativeHomeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final MainActivity activity;
    public final FrameLayout frame;

    public NativeHomeAdListener(MainActivity activity, FrameLayout frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A screen closed before the ad came keeps nothing of it.
        if (activity.isFinishing()) {
            return;
        }
        frame.setVisibility(View.VISIBLE);
        Log.d("TAG", "Native ad is loaded.");
    }
}
