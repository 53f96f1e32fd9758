/*
 * Handles the end of a remote-config fetch for the storage options activity. It reads "square_ads"
 * and shows exactly one of four containers: the AdMob banner, the AdMob native, the fb banner or
 * the fb native. Each branch sets all four visibilities before filling the one it shows, so no
 * container from an earlier state stays visible. All these views and remoteConfig must exist on
 * the activity before the task completes.
 */
package vault.other;

import android.util.Log;
import android.view.View;

import com.welvilix.calculatorvault.otherVault.StorageOptionsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.util.AppUtils;

public class StorageConfigListener implements OnCompleteListener<Boolean> {
    public final StorageOptionsActivity activity;

    public StorageConfigListener(StorageOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Success only affects the log line; the ad setup runs after a failed fetch too, with
        // getString returning the values already active.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        String squareAds = activity.remoteConfig.getString("square_ads");

        if (squareAds.equals("admob_banner")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerLayout.setVisibility(View.VISIBLE);
            activity.fbBannerLayout.setVisibility(View.GONE);

            // Posted to the layout so the banner load runs from its UI-thread queue instead of
            // inside this callback.
            activity.admobBannerLayout.post(new StorageBannerRunnable(activity));

        } else if (squareAds.equals("admob_native")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.VISIBLE);
            activity.admobBannerLayout.setVisibility(View.GONE);
            activity.fbBannerLayout.setVisibility(View.GONE);

            // The native ad is rendered into commonFrame, while admobNativeContainer is the view
            // made visible.
            AppUtils.showAdmobNative(activity, activity.commonFrame);

        } else if (squareAds.equals("fb_banner")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerLayout.setVisibility(View.GONE);
            activity.fbBannerLayout.setVisibility(View.VISIBLE);

            AppUtils.showFbBannerView(activity, activity.fbBannerLayout);

        } else if (squareAds.equals("fb_native")) {
            activity.fbNativeContainer.setVisibility(View.VISIBLE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerLayout.setVisibility(View.GONE);
            activity.fbBannerLayout.setVisibility(View.GONE);

            // The fb native ad is given nativeAdContainer, while fbNativeContainer is the view
            // made visible.
            AppUtils.showFbNative(activity, activity.nativeAdContainer);

        } else {
            // Any value other than the four above falls back to the AdMob banner layout, the same
            // as "admob_banner".
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerLayout.setVisibility(View.VISIBLE);
            activity.fbBannerLayout.setVisibility(View.GONE);

            activity.admobBannerLayout.post(new StorageBannerFallbackRunnable(activity));
        }
    }
}
