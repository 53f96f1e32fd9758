/*
 * Tap handler that points the storage options activity at the SD card root, storing it in
 * selectedPath and then opening it.
 */
package vault.other;

import android.view.View;

import com.welvilix.calculatorvault.otherVault.StorageOptionsActivity;

import app.ads.util.AppUtils;

public class StorageRootClickListener implements View.OnClickListener {
    public final StorageOptionsActivity activity;

    public StorageRootClickListener(StorageOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when no SD card path is found. getSdCardPath is called once for the test
        // and again for the value that is stored.
        if (AppUtils.getSdCardPath() != null) {
            activity.selectedPath = AppUtils.getSdCardPath();
            activity.openDirectory(activity.selectedPath);
        }
    }
}
