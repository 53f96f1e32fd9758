package app.ads.listener;

import android.content.DialogInterface;

import com.welvilix.calculatorvault.settings.MobileFaceDownActivity;

/**
 * Row of the face-down action dialog: records the chosen action; OK applies it.
 */
public class FaceDownActionChoiceListener implements DialogInterface.OnClickListener {
    public final MobileFaceDownActivity activity;

    public FaceDownActionChoiceListener(MobileFaceDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.actionIndex = which;
    }
}
