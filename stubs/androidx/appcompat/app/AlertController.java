// Stand-in for AndroidX AppCompat's AlertController (no jar on Maven Central): the dialog's message (f), message view (F), button setter e(..) and the builder's params, over a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.widget.TextView;

public class AlertController {

    /** The message; shown when the dialog is created. */
    public CharSequence f;
    /** The message view, there once the dialog is created. */
    public TextView F;

    private final android.app.AlertDialog dialog;

    public AlertController(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Sets button whichButton (DialogInterface.BUTTON_*): its text and the listener its click calls. */
    public void e(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message message, Drawable icon) {
        dialog.setButton(whichButton, text, listener);
    }

    /** What a builder collects: title e, message g, icon c, cancelable l, and the buttons. */
    public static class AlertParams {
        public final Context context;
        public CharSequence e;
        public CharSequence g;
        public int c;
        public boolean l = true;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnKeyListener keyListener;

        public AlertParams(Context context) {
            this.context = context;
        }

        public void apply(d.b.c.i_2 dialog) {
            if (e != null) {
                dialog.setTitle(e);
            }
            if (g != null) {
                dialog.c.f = g;
            }
            if (c != 0) {
                dialog.setIcon(c);
            }
            if (positiveText != null) {
                dialog.c.e(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener, null, null);
            }
            if (negativeText != null) {
                dialog.c.e(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener, null, null);
            }
            dialog.setCancelable(l);
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
        }
    }
}
