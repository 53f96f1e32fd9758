/*
 * Closes the activity's rating dialog when a view is clicked, first showing an interstitial ad if
 * the listener was built with showInterstitial set.
 */
package app.ads;

import android.view.View;

import com.welvilix.calculatorvault.MainActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final boolean showInterstitial;

    public DismissDialogClickListener(MainActivity activity, boolean showInterstitial) {
        this.activity = activity;
        this.showInterstitial = showInterstitial;
    }

    @Override
    public void onClick(View v) {
        // The ad request comes before the dialog is dismissed.
        if (showInterstitial) {
            this.activity.showAdmobInterstitial();
        }
        this.activity.ratingDialog.dismiss();
    }
}
