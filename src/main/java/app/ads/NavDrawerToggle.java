package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welvilix.calculatorvault.MainActivity;

/**
 * mainActivity is accepted but never stored. Only the remaining arguments reach the superclass.
 */
public class NavDrawerToggle extends d.b.c.c_2 {

    public NavDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    @Override
    public void a(View drawerView) {
        f(1.0f);
        if (e) {
            int i = g;
            a.e(i);
        }
    }

    @Override
    public void b(View drawerView) {
        f(0.0f);
        if (e) {
            int i = f;
            a.e(i);
        }
    }

    @Override
    public void d(View drawerView, float slideOffset) {

    }
}
