/*
 * Negative button of the update dialog built by SplashStartupTask: it closes the dialog and
 * finishes the splash together with the activities below it in its task, through finishAffinity().
 */
package app.ads;

import android.content.DialogInterface;

import com.welvilix.calculatorvault.SplashActivity;

public class SplashExitListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.finishAffinity();
    }
}
