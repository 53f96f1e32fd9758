package app.ads.listener;

import android.app.admin.DevicePolicyManager;
import android.content.DialogInterface;
import android.content.Intent;

import com.welvilix.calculatorvault.settings.UninstallProtectionActivity;

/**
 * "Activate" button of the uninstall protection dialog: opens the system screen that grants device
 * administrator rights to the activity's admin component. The switch follows the outcome in
 * onResume.
 */
public class AdminActivationListener implements DialogInterface.OnClickListener {
    public final UninstallProtectionActivity activity;

    public AdminActivationListener(UninstallProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, activity.adminComponent);
        activity.startActivity(intent);
    }
}
