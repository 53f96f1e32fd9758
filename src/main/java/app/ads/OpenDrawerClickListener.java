/*
 * Opens the activity's navigation drawer from its start edge on any click; the start edge is left
 * in left-to-right layouts and right in right-to-left ones.
 */
package app.ads;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.welvilix.calculatorvault.MainActivity;

public class OpenDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
