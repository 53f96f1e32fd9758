// Stand-in for AndroidX AppCompat's ActionBar (no jar on Maven Central): the members the code calls (setTitle, setDisplayHomeAsUpEnabled, hide), acting on the activity's framework action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class ActionBar {

    private final Activity activity;

    public ActionBar(Activity activity) {
        this.activity = activity;
    }

    /** Sets the title. */
    public void setTitle(CharSequence title) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    /** Shows or hides the home (up) button. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    /** Hides the action bar. */
    public void hide() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }
}
