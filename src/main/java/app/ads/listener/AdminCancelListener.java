/*
 * Closes the dialog, then unchecks the protection switch that the listener was given when built.
 */
package app.ads.listener;

import android.content.DialogInterface;
import android.widget.Switch;

import com.welvilix.calculatorvault.settings.UninstallProtectionActivity;

/**
 * Cancel button of the uninstall protection dialog: turns the switch back off.
 */
public class AdminCancelListener implements DialogInterface.OnClickListener {
    public final UninstallProtectionActivity activity;
    /**
     * The switch shown on the uninstall protection screen; cancel puts it back in its off
     * position.
     */
    public final Switch protectionSwitch;

    public AdminCancelListener(UninstallProtectionActivity activity, Switch protectionSwitch) {
        this.activity = activity;
        this.protectionSwitch = protectionSwitch;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancelling requests no administrator rights, so the switch must not stay on.
        protectionSwitch.setChecked(false);
    }
}
