// Stand-in for AndroidX AppCompat's AlertDialog (no jar on Maven Central): d.b.c.i_2 under its plain name, with the Builder setters the code calls.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends d.b.c.i_2 {

    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends d.b.c.i_2.a {

        public Builder(Context context) {
            super(context);
        }

        public Builder setTitle(int titleId) {
            f(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            b(messageId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            a.l = cancelable;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            d(textId, listener);
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            a.keyListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(a.context);
            a.apply(dialog);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
