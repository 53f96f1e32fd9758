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
        MainActivity act = activity;
        try {
            // Any exception from opening the database or checking the file is caught below, and
            // then no prompt is shown.
            AppUtils.getDatabaseHelper(act).getReadableDatabase();
            act.backupPath = Environment.getExternalStorageDirectory() + File.separator
                    + "/.calculatorvaulty/hideCalculatorVaultBackup.db";
            act.backupFile = new File(act.backupPath);
            // Both conditions must hold. Once pref_is_restored is true, the backup is never
            // offered again.
            if (!act.prefs.getBoolean(R.string.pref_is_restored, false) && act.backupFile.exists()) {
                act.dialogBuilder = new AlertDialog.Builder(act);
                act.dialogBuilder.setTitle("Backup Found !");
                act.dialogBuilder.setMessage("Do you want to restore backup files ?");
                act.dialogBuilder.setCancelable(false);
                act.dialogBuilder.setPositiveButton("Yes", new RestoreBackupClickListener(act));
                act.dialogBuilder.setNegativeButton("No", null);
                AlertDialog alertDialog = act.dialogBuilder.create();
                alertDialog.setTitle("Backup Found !");
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
