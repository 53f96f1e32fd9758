/*
 * Runnable with the same body as MainActivityLoadTask: each run calls AppUtils.showBannerView on
 * MainActivity.admobBannerContainer again.
 */
package app.ads;

import com.welvilix.calculatorvault.MainActivity;

import app.ads.util.AppUtils;

public class MainActivityRefreshTask implements Runnable {
    public final MainActivity activity;

    public MainActivityRefreshTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.showBannerView(activity, activity.admobBannerContainer);
    }
}
