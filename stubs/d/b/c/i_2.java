// Stand-in for AndroidX AppCompat's AlertDialog (minified d.b.c.i_2, no jar on Maven Central): a framework AlertDialog with its controller c, button c(which) and builder i_2.a.
package d.b.c;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertController;

public class i_2 extends android.app.AlertDialog {

    public final AlertController c;

    public i_2(Context context) {
        super(context);
        c = new AlertController(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (c.f != null) {
            setMessage(c.f);
        }
        super.onCreate(savedInstanceState);
        c.F = findViewById(android.R.id.message);
    }

    /** The dialog's button (DialogInterface.BUTTON_*), there once shown. */
    public Button c(int whichButton) {
        return getButton(whichButton);
    }

    /** Builder: params a; b message, c negative, d and e positive, f title; a() creates, g() shows. */
    public static class a {
        public final AlertController.AlertParams a;

        public a(Context context) {
            a = new AlertController.AlertParams(context);
        }

        public a b(int messageId) {
            a.g = a.context.getText(messageId);
            return this;
        }

        public a c(int textId, DialogInterface.OnClickListener listener) {
            a.negativeText = a.context.getText(textId);
            a.negativeListener = listener;
            return this;
        }

        public a d(int textId, DialogInterface.OnClickListener listener) {
            return e(a.context.getText(textId), listener);
        }

        public a e(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveText = text;
            a.positiveListener = listener;
            return this;
        }

        public a f(int titleId) {
            a.e = a.context.getText(titleId);
            return this;
        }

        public i_2 a() {
            i_2 dialog = new i_2(a.context);
            a.apply(dialog);
            return dialog;
        }

        public i_2 g() {
            i_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
