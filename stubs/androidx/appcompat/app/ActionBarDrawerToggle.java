// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle (no jar on Maven Central): ties a DrawerLayout to the toolbar's navigation button (or the action bar's home button).
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** Sets the navigation button's content description and icon. */
    public static class Delegate {
        private final Activity activity;
        private final Toolbar toolbar;

        Delegate(Activity activity, Toolbar toolbar) {
            this.activity = activity;
            this.toolbar = toolbar;
        }

        public void setActionBarDescription(int descriptionRes) {
            if (toolbar != null) {
                toolbar.setNavigationContentDescription(descriptionRes);
            } else if (activity.getActionBar() != null) {
                activity.getActionBar().setHomeActionContentDescription(descriptionRes);
            }
        }

        void setIcon(Drawable icon) {
            if (toolbar != null) {
                toolbar.setNavigationIcon(icon);
            } else if (activity.getActionBar() != null) {
                activity.getActionBar().setHomeAsUpIndicator(icon);
            }
        }
    }

    public final Delegate mActivityImpl;
    /** Whether the button toggles the drawer (the drawer indicator is on). */
    public boolean mDrawerIndicatorEnabled = true;
    /** Description while closed ("open drawer"). */
    public final int mOpenDrawerContentDescRes;
    /** Description while open ("close drawer"). */
    public final int mCloseDrawerContentDescRes;

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private Drawable homeAsUpIndicator;
    private View.OnClickListener navigationClickListener;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.mActivityImpl = new Delegate(activity, toolbar);
        this.mOpenDrawerContentDescRes = openDrawerContentDescRes;
        this.mCloseDrawerContentDescRes = closeDrawerContentDescRes;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mDrawerIndicatorEnabled && navigationClickListener != null) {
                        navigationClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /** The indicator's position: 0 closed, 1 open; no indicator is drawn here. */
    public void setPosition(float position) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    public void setDrawerIndicatorEnabled(boolean enabled) {
        mDrawerIndicatorEnabled = enabled;
        if (!enabled && homeAsUpIndicator != null) {
            mActivityImpl.setIcon(homeAsUpIndicator);
        }
    }

    /** Called on the navigation button's click while the drawer indicator is off. */
    public void setToolbarNavigationClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
    }

    public void setHomeAsUpIndicator(int resId) {
        homeAsUpIndicator = resId != 0 ? activity.getDrawable(resId) : null;
        if (!mDrawerIndicatorEnabled) {
            mActivityImpl.setIcon(homeAsUpIndicator);
        }
    }

    /** Brings the indicator and description in line with the drawer's state. */
    public void syncState() {
        boolean open = drawerLayout.isDrawerOpen(GravityCompat.START);
        if (mDrawerIndicatorEnabled) {
            mActivityImpl.setActionBarDescription(open ? mCloseDrawerContentDescRes : mOpenDrawerContentDescRes);
        } else if (homeAsUpIndicator != null) {
            mActivityImpl.setIcon(homeAsUpIndicator);
        }
    }
}
