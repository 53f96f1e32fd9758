/*
 * Tap handler for a row's properties icon. It shows an AlertDialog titled with the old-path
 * message, whose text is the item's old path, and a neutral OK button that dismisses it.
 */
package vault.other;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.HideOthers;

public class OtherOldPathClickListener implements View.OnClickListener {
    public final OtherFilesAdapter adapter;
    public final HideOthers item;

    public OtherOldPathClickListener(OtherFilesAdapter adapter, HideOthers item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alertDialog = new AlertDialog.Builder(adapter.context).create();
        alertDialog.setTitle(adapter.context.getString(R.string.old_path_message));
        String oldPathUrl = item.getOldPathUrl();
        // The message is written into the dialog's AlertController. mMessage is used when the
        // views are built, and if mMessageView already exists its text is set as well.
        AlertController controller = alertDialog.mAlert;
        controller.mMessage = oldPathUrl;
        TextView messageView = controller.mMessageView;
        if (messageView != null) {
            messageView.setText(oldPathUrl);
        }
        String okText = adapter.context.getString(R.string.ok);
        DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        // A neutral button with no Message object and no icon; its listener only dismisses the
        // dialog.
        alertDialog.mAlert.setButton(DialogInterface.BUTTON_NEUTRAL, okText, dismissListener, null, null);
        alertDialog.show();
    }
}
