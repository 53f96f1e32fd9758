/*
 * Positive button of the update dialog built by SplashStartupTask: it closes the dialog and lets
 * the splash carry on through navigateNext().
 */
package app.ads;

import android.content.DialogInterface;

import com.welvilix.calculatorvault.SplashActivity;

public class SplashDismissListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashDismissListener(SplashActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.navigateNext();
    }
}
