/*
 * Starts restoring the backup database when the user accepts the restore prompt.
 */
package app.ads;

import android.content.DialogInterface;

import app.ads.util.PreferenceHelper;

import com.welvilix.calculatorvault.MainActivity;
import com.welvilix.calculatorvault.R;

public class RestoreBackupClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RestoreBackupClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The restored flag is written before the restore starts, so BackupCheckClickListener
        // stops offering the prompt even if the restore does not complete.
        new PreferenceHelper(activity).putBoolean(R.string.pref_is_restored, true).apply();
        activity.new DatabaseRestoreTask().execute();
    }
}
