// Stand-in for AndroidX AppCompat's AppCompatActivity (no jar on Maven Central): a framework Activity whose support toolbar becomes the window's action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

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

    /** Up from the action bar: back to the parent that the manifest declares, brought to the top of the task; without one, nothing happens. */
    public boolean onSupportNavigateUp() {
        Intent upIntent = getParentActivityIntent();
        if (upIntent == null) {
            return false;
        }
        startActivity(upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
