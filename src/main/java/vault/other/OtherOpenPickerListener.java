/*
 * OK handler for the SD card write-access dialog. It closes the activity's permissionDialog if it
 * is showing, then starts a picker so the user can choose a location. The result comes back to
 * OtherActivity under request code 15.
 */
package vault.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.welvilix.calculatorvault.otherVault.OtherActivity;

public class OtherOpenPickerListener implements View.OnClickListener {
    public final OtherActivity activity;

    public OtherOpenPickerListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
            activity.permissionDialog.dismiss();
        }
        try {
            Intent intent;
            // Lollipop and later get the document-tree picker; older versions fall back to a
            // content picker limited to openable items.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            // Any ActivityNotFoundException is swallowed, leaving the dialog closed and nothing
            // started.
            activity.startActivityForResult(intent, 15);
        } catch (ActivityNotFoundException e) {
            // no app available to pick a directory; ignored
        }
    }
}
