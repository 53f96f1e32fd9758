// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle (minified d.b.c.c_2, no jar on Maven Central): the androidx.appcompat.app.ActionBarDrawerToggle stand-in under its minified name.
package d.b.c;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 extends ActionBarDrawerToggle {

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
               int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
