/*
 * Cancel handler for the SD card write-access dialog: it closes the activity's permissionDialog if
 * it is showing, then shows an "Error" toast.
 */
package vault.other;

import android.view.View;
import android.widget.Toast;

import com.welvilix.calculatorvault.otherVault.OtherActivity;

public class OtherErrorClickListener implements View.OnClickListener {
    public final OtherActivity activity;

    public OtherErrorClickListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The null check covers the case where no permission dialog has been built on the activity
        // yet.
        if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
            activity.permissionDialog.dismiss();
        }
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
