/*
 * Handles the end of a remote-config fetch for the contact list activity. It reads "banner" and
 * "interstitial" from the activity's remoteConfig, makes exactly one banner layout visible and
 * fills it, then saves the interstitial type and loads that ad onto the activity. The activity's
 * remoteConfig, banner layouts and interstitial fields are used directly, so they must exist
 * before the task completes.
 */
package ads.contacts;

import android.util.Log;
import android.view.View;

import com.welvilix.calculatorvault.contact.ContactListActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

public class ContactConfigListener implements OnCompleteListener<Boolean> {
    public final ContactListActivity activity;

    public ContactConfigListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Success only affects the log line; the ad setup below runs after a failed fetch too,
        // with getString returning the values already active.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        String banner = activity.remoteConfig.getString("banner");
        if (banner.equals("admob")) {
            activity.admobBannerLayout.setVisibility(View.VISIBLE);
            activity.fbBannerLayout.setVisibility(View.GONE);

            // Posting to the layout queues the banner load on the UI thread instead of running it
            // inside this callback.
            activity.admobBannerLayout.post(new ContactBannerPostRunnable(activity));
        } else if (banner.equals("fb")) {
            activity.admobBannerLayout.setVisibility(View.GONE);
            activity.fbBannerLayout.setVisibility(View.VISIBLE);

            AppUtils.showFbBanner(activity, activity.fbBannerLayout);
        } else {

            // Any value other than "admob" or "fb" falls back to the AdMob banner, with the same
            // visibility as the "admob" branch.
            activity.admobBannerLayout.setVisibility(View.VISIBLE);
            activity.fbBannerLayout.setVisibility(View.GONE);

            activity.admobBannerLayout.post(new ContactBannerRunnable(activity));
        }


        String interstitial = activity.remoteConfig.getString("interstitial");
        // The raw value is saved before it is checked, so an unrecognised value is stored as-is
        // even though an AdMob interstitial is loaded for it.
        PreferenceHelper.saveInterstitialType(activity, interstitial);

        if (interstitial.equals("admob")) {
            activity.admobInterstitial = AppUtils.loadAdmobInterstitial(activity);
        } else if (interstitial.equals("fb")) {
            // The fb interstitial is created and stored on the activity first, then loaded through
            // that same reference.
            activity.fbInterstitial = AppUtils.createFbInterstitial(activity);
            AppUtils.loadFbInterstitial(activity, activity.fbInterstitial);
        } else {
            activity.admobInterstitial = AppUtils.loadAdmobInterstitial(activity);
        }
    }
}
