/*
 * Dialog button handler that only dismisses its dialog; the OtherActivity passed in is not kept.
 */
package vault.other;

import android.content.DialogInterface;

import com.welvilix.calculatorvault.otherVault.OtherActivity;

public class OtherDismissListener implements DialogInterface.OnClickListener {
    public OtherDismissListener(OtherActivity otherActivity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
