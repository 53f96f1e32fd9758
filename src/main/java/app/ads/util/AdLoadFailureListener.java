package app.ads.util;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener of the home square AdMob native ad. A failed load is only logged, and home goes on
 * without the ad.
 */
public class AdLoadFailureListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "Native ad failed to load: " + loadAdError.getMessage());
    }
}
