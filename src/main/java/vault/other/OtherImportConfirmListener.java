/*
 * Confirm handler for importing files picked with ExFilePicker into the others vault. It rebuilds
 * activity.otherItems from the picked names as HideOthers records whose destination is the others
 * directory. It then starts the activity's HideFilesTask, or first shows a dialog asking for the
 * SD card root. That dialog appears only when the activity holds no storageUri and the picked
 * folder is on an SD card. Its buttons go to OtherOpenPickerListener and OtherErrorClickListener,
 * which close it through activity.permissionDialog.
 */
package vault.other;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.HideOthers;
import com.welvilix.calculatorvault.otherVault.OtherActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.ads.util.AppUtils;
import ru.bartwell.exfilepicker.data.ExFilePickerResult;

public class OtherImportConfirmListener implements DialogInterface.OnClickListener {
    public final OtherActivity activity;
    public final ExFilePickerResult result;

    public OtherImportConfirmListener(OtherActivity activity, ExFilePickerResult result) {
        this.activity = activity;
        this.result = result;
    }

    public void onClick(DialogInterface dialog, int id) {
        // The confirm dialog is closed before any file work starts.
        dialog.dismiss();
        StringBuilder files = new StringBuilder();
        for (int i = 0; i < result.getCount(); i++) {
            files.append(result.getNames().get(i));
            if (i < result.getCount() - 1) {
                files.append(", ");
            }
        }
        ArrayList<File> listFile = new ArrayList<>();
        for (int i = 0; i < result.getNames().size(); i++) {
            String path = result.getPath() + "/" + result.getNames().get(i);
            listFile.add(new File(path));
        }
        // Earlier entries are dropped, so the list holds only this pick.
        activity.otherItems.clear();

        for (int i = 0; i < result.getNames().size(); i++) {
            String filePath = result.getPath().concat(result.getNames().get(i));
            File file = new File(filePath);
            // The destination keeps the source's file name, so two picks with the same name map to
            // the same path.
            String destinationPath = AppUtils.getStorageDir("/.calculatorvaulty/.others") + File.separator + file.getName();
            File destinationFile = new File(destinationPath);

            // The record takes the name twice, the MIME type from the extension, the source path,
            // the destination path, the size, the current time in milliseconds and the parent
            // folder's name. File.length() gives 0 for a file that cannot be read.
            HideOthers hideOthers = new HideOthers(file.getName(),
                    file.getName(),
                    AppUtils.getMimeType(file.getPath()),
                    file.getPath(),
                    destinationFile.getPath(),
                    file.length(),
                    new Date().getTime(),
                    file.getParentFile().getName());
            activity.otherItems.add(hideOthers);
        }
        // Cleared before either path below can start HideFilesTask.
        activity.isUnhiding = false;

        // When the activity already holds a storageUri, the task starts at once wherever the files
        // are.
        if (activity.storageUri == null) {
            if (AppUtils.isOnSdCard(new File(result.getPath()))) {
                // Ask the user to grant write access to the SD card root
                String sdCardPath = AppUtils.getSdCardPath();
                // The dialog explains which directory to choose and shows the sd_operate_step
                // image.
                Dialog permissionDialog = new Dialog(activity);
                permissionDialog.setTitle("Write Access Required");
                View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.access_permission, null);
                permissionDialog.setContentView(view);
                ((TextView) view.findViewById(R.id.description))
                        .setText("Please choose the root directory of " + sdCardPath + " to grant write access to operate");
                ((ImageView) view.findViewById(com.inmobi.ads.R.id.icon)).setImageResource(R.drawable.sd_operate_step);
                Button okButton = view.findViewById(R.id.okbtn);
                Button cancelButton = view.findViewById(R.id.cancelbtn);
                // OK closes the dialog and opens a directory picker with request code 15.
                okButton.setOnClickListener(new OtherOpenPickerListener(activity));
                // Cancel closes the dialog and shows an error toast; HideFilesTask is not started
                // on this path.
                cancelButton.setOnClickListener(new OtherErrorClickListener(activity));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    permissionDialog.create();
                }
                // Stored on the activity so both button listeners can find and dismiss it.
                activity.permissionDialog = permissionDialog;
                permissionDialog.show();
            } else {
                // Files off the SD card need no extra access, so the task starts directly.
                activity.new HideFilesTask().execute();
            }
        } else {
            activity.new HideFilesTask().execute();
        }
    }
}
