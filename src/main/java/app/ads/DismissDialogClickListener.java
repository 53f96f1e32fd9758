package app.ads;

import android.view.View;

import com.welvilix.calculatorvault.MainActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final boolean runOnClick;

    public DismissDialogClickListener(MainActivity activity, boolean runOnClick) {
        this.activity = activity;
        this.runOnClick = runOnClick;
    }

    @Override
    public void onClick(View v) {
        if (runOnClick) {
            this.activity.showAdmobInterstitial();
        }
        this.activity.ratingDialog.dismiss();
    }
}
