/*
 * Tap handler that points the storage options activity at the primary external storage root. It
 * stores the path in selectedPath, then opens that directory.
 */
package vault.other;

import android.os.Environment;
import android.view.View;

import com.welvilix.calculatorvault.otherVault.StorageOptionsActivity;

public class StorageInternalClickListener implements View.OnClickListener {
    public final StorageOptionsActivity activity;

    public StorageInternalClickListener(StorageOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The path is stored on the activity before openDirectory runs, so it is set when the
        // directory opens.
        activity.selectedPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        activity.openDirectory(activity.selectedPath);
    }
}
