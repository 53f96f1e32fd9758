package app.vault.common.media;

import android.view.View;
import android.widget.Toast;

import com.welvilix.calculatorvault.photovideomanager.PhotoMovieActivity;

/**
 * Cancel button of the SD card write-access dialog: closes the dialog and shows an error toast;
 * nothing is hidden.
 */
public class CancelClickListener implements View.OnClickListener {
    public final PhotoMovieActivity activity;

    public CancelClickListener(PhotoMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sdcardPermissionDialog != null && activity.sdcardPermissionDialog.isShowing()) {
            activity.sdcardPermissionDialog.dismiss();
        }
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
