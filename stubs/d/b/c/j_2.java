// Stand-in for AndroidX AppCompat's activity base (minified d.b.c.j_2, no jar on Maven Central): a framework Activity whose support toolbar becomes the window's action bar.
package d.b.c;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class j_2 extends Activity {

    private ActionBar supportActionBar;

    /** Makes the toolbar this window's action bar through the framework. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar as the code calls it; its calls act on the framework action bar. */
    public ActionBar getSupportActionBar() {
        if (supportActionBar == null) {
            supportActionBar = new ActionBar(this);
        }
        return supportActionBar;
    }

    /** Up from the action bar; by default the framework's up navigation (finishes without a parent). */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
