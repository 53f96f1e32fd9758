/*
 * Dialog button handler that only dismisses the dialog it belongs to; the activity given to the
 * constructor is not kept.
 */
package ads.contacts;

import android.content.DialogInterface;

import com.welvilix.calculatorvault.contact.ContactListActivity;

public class ContactDismissListener implements DialogInterface.OnClickListener {
    public ContactDismissListener(ContactListActivity contactListActivity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
