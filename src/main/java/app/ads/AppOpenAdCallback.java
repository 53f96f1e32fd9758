/*
 * Full-screen callback for AppOpenManager's app-open ad. It keeps the static isShowingAd flag in
 * step with what is on screen, and after a dismissal it drops the spent ad and loads a fresh one.
 */
package app.ads;

import com.welvilix.calculatorvault.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager appOpenManager){
        this.manager = appOpenManager;

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clear the shown ad and load the next one.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    /**
     * A failed show leaves isShowingAd and appOpenAd as they were.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
