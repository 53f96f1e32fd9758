/*
 * Dismisses the clicked dialog, then looks for a backup database file on external storage. If the
 * file exists and no restore is recorded in preferences, it asks the user whether to restore,
 * using RestoreBackupClickListener for Yes.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import app.ads.util.AppUtils;

import com.welvilix.calculatorvault.MainActivity;
import com.welvilix.calculatorvault.R;

import java.io.File;

public class BackupCheckClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public BackupCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            // This whole block shares one catch, so a failure here is only printed and no prompt
            // appears.
            AppUtils.getDatabaseHelper(activity).getReadableDatabase();
            activity.backupPath = Environment.getExternalStorageDirectory() + File.separator
                    + "/.calculatorvaulty/hideCalculatorVaultBackup.db";
            activity.backupFile = new File(activity.backupPath);
            // Both conditions must hold, so once the restored flag is true an existing backup file
            // no longer brings up the prompt.
            if (!activity.prefs.getBoolean(R.string.pref_is_restored, false) && activity.backupFile.exists()) {
                activity.dialogBuilder = new AlertDialog.Builder(activity);
                activity.dialogBuilder.setTitle("Backup Found !");
                activity.dialogBuilder.setMessage("Do you want to restore backup files ?");
                // The dialog can't be cancelled, so the user must choose; No has a null listener
                // and only closes the dialog.
                activity.dialogBuilder.setCancelable(false);
                activity.dialogBuilder.setPositiveButton("Yes", new RestoreBackupClickListener(activity));
                activity.dialogBuilder.setNegativeButton("No", null);
                AlertDialog alertDialog = activity.dialogBuilder.create();
                alertDialog.setTitle("Backup Found !");
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
