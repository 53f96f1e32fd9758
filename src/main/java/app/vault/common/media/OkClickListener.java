package app.vault.common.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.welvilix.calculatorvault.photovideomanager.PhotoMovieActivity;

/**
 * OK button of the SD card write-access dialog: closes the dialog and opens the directory picker,
 * whose result comes back to the activity with request code 15.
 */
public class OkClickListener implements View.OnClickListener {
    public final PhotoMovieActivity activity;

    public OkClickListener(PhotoMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sdcardPermissionDialog != null && activity.sdcardPermissionDialog.isShowing()) {
            activity.sdcardPermissionDialog.dismiss();
        }
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 15);
        } catch (ActivityNotFoundException e) {
            // no app available to pick a directory; ignored
        }
    }
}
