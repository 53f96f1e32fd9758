/*
 * Reacts to a finished remote-config fetch by making one of the activity's two banner containers
 * visible and hiding the other, chosen by the "banner" string. It changes visibility only and
 * loads no ad.
 */
package browser.ads;

import android.util.Log;
import android.view.View;

import com.welvilix.calculatorvault.browser.BrowserActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Switches the visible banner container according to the remote configuration.
 */
public class BannerVisibilityListener implements
        OnCompleteListener<Boolean> {
    public final BrowserActivity activity;

    public BannerVisibilityListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed fetch only skips this log line; the branch below still runs on whatever values
        // the config currently holds.
        if(task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        String type = this.activity.remoteConfig.getString("banner");
        if(type.equals("admob")) {
            this.activity.adViewFrame.setVisibility(View.VISIBLE);
            this.activity.bannerContainer.setVisibility(View.GONE);
        } else if(type.equals("fb")) {
            this.activity.adViewFrame.setVisibility(View.GONE);
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
        } else { // any other value
            // Unknown or empty values fall back to the same layout as "admob".
            this.activity.adViewFrame.setVisibility(View.VISIBLE);
            this.activity.bannerContainer.setVisibility(View.GONE);
        }
    }
}
