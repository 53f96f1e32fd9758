// Stand-in for AndroidX AppCompat's AlertController (no jar on Maven Central): the dialog's message (mMessage), message view (mMessageView), setButton(..) and the builder's params, over a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.widget.TextView;

public class AlertController {

    /** The message; shown when the dialog is created. */
    public CharSequence mMessage;
    /** The message view, there once the dialog is created. */
    public TextView mMessageView;

    private final android.app.AlertDialog dialog;

    public AlertController(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Sets button whichButton (DialogInterface.BUTTON_*): its text and the listener its click calls. */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message message, Drawable icon) {
        dialog.setButton(whichButton, text, listener);
    }

    /** What a builder collects: title, message, icon, whether it can be cancelled, and the buttons. */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public int mIconId;
        public boolean mCancelable = true;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public DialogInterface.OnKeyListener mOnKeyListener;

        public AlertParams(Context context) {
            this.mContext = context;
        }

        public void apply(AlertDialog dialog) {
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.mAlert.mMessage = mMessage;
            }
            if (mIconId != 0) {
                dialog.setIcon(mIconId);
            }
            if (mPositiveButtonText != null) {
                dialog.mAlert.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener, null, null);
            }
            if (mNegativeButtonText != null) {
                dialog.mAlert.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener, null, null);
            }
            dialog.setCancelable(mCancelable);
            if (mOnKeyListener != null) {
                dialog.setOnKeyListener(mOnKeyListener);
            }
        }
    }
}
