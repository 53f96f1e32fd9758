/*
 * A drawer toggle whose open and close handlers set the indicator straight to its end positions
 * and swap the action bar description.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welvilix.calculatorvault.MainActivity;

/**
 * mainActivity is accepted but never stored. Only the remaining arguments reach the superclass.
 */
public class NavDrawerToggle extends ActionBarDrawerToggle {

    public NavDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // 1.0 marks fully open; while the indicator is enabled, the description becomes the close
        // string.
        setPosition(1.0f);
        if (mDrawerIndicatorEnabled) {
            mActivityImpl.setActionBarDescription(mCloseDrawerContentDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Mirrors onDrawerOpened with position 0.0 and the open string.
        setPosition(0.0f);
        if (mDrawerIndicatorEnabled) {
            mActivityImpl.setActionBarDescription(mOpenDrawerContentDescRes);
        }
    }

    /**
     * Left empty, so no in-between positions are set while the drawer is dragged; the indicator
     * changes only when opening or closing finishes.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }
}
