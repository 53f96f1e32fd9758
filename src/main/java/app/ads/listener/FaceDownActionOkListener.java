package app.ads.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.InputType;
import android.widget.EditText;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.settings.MobileFaceDownActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ApplicationListAdapter;

/**
 * OK button of the face-down action dialog. The rows of R.array.facedown_action are the action
 * types FaceDownActivity runs: 0 closes the app, 1 opens an app chosen from the installed ones,
 * 2 opens a typed URL. The type and its package or URL are stored as pref_face_down_type and
 * pref_face_down_string.
 */
public class FaceDownActionOkListener implements DialogInterface.OnClickListener {
    public final MobileFaceDownActivity activity;

    public FaceDownActionOkListener(MobileFaceDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The checked row starts at the stored type, so OK without a tap keeps that type.
        activity.actionIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        dialog.dismiss();
        if (activity.actionIndex == 1) {
            chooseApplication();
        } else if (activity.actionIndex == 2) {
            enterUrl();
        } else {
            saveAction(0, "");
        }
    }

    /**
     * Lists the installed apps that have a launch screen; the tapped one is stored.
     */
    public void chooseApplication() {
        PackageManager packageManager = activity.getPackageManager();
        List<PackageInfo> applications = new ArrayList<>();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            if (packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null) {
                applications.add(packageInfo);
            }
        }
        final ApplicationListAdapter adapter = new ApplicationListAdapter(activity, applications);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.select_application)
                .setAdapter(adapter, (appDialog, position) -> saveAction(1, adapter.getItem(position).packageName))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Asks for the URL; an empty entry keeps the stored action.
     */
    public void enterUrl() {
        final EditText urlText = new EditText(activity);
        urlText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.enter_url)
                .setView(urlText)
                .setPositiveButton(R.string.ok, (urlDialog, button) -> {
                    String url = urlText.getText().toString().trim();
                    if (!url.isEmpty()) {
                        saveAction(2, url);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void saveAction(int type, String value) {
        activity.prefs.putString(R.string.pref_face_down_string, value).commit();
        activity.prefs.getEditor().putInt(activity.getString(R.string.pref_face_down_type), type).commit();
    }
}
