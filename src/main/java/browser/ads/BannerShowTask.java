/*
 * Runnable with the same body as BannerPostTask. BrowserConfigListener posts it to adViewFrame
 * when the "banner" key is "admob".
 */
package browser.ads;

import com.welvilix.calculatorvault.browser.BrowserActivity;

import app.ads.util.AppUtils;

public class BannerShowTask implements Runnable {
    public final BrowserActivity activity;

    public BannerShowTask(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.showAdmobBanner(this.activity, this.activity.adViewFrame);
    }
}
