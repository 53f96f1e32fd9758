package app.ads.listener;

import android.content.DialogInterface;

import com.welvilix.calculatorvault.settings.MobileFaceDownActivity;

/**
 * Cancel button of the face-down action dialog: closes it and keeps the stored action.
 */
public class FaceDownActionCancelListener implements DialogInterface.OnClickListener {
    public final MobileFaceDownActivity activity;

    public FaceDownActionCancelListener(MobileFaceDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
