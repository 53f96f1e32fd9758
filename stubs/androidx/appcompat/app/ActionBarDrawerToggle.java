// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle (no jar on Maven Central): ties a DrawerLayout to the toolbar's navigation button (or the action bar's home button); d.b.c.c_2 extends it.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** Sets the navigation button's content description: e(stringRes). */
    public static class Delegate {
        private final Activity activity;
        private final Toolbar toolbar;

        Delegate(Activity activity, Toolbar toolbar) {
            this.activity = activity;
            this.toolbar = toolbar;
        }

        public void e(int descriptionRes) {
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

    public final Delegate a;
    /** Whether the button toggles the drawer (the drawer indicator is on). */
    public boolean e = true;
    /** Description while closed ("open drawer"). */
    public final int f;
    /** Description while open ("close drawer"). */
    public final int g;

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private Drawable homeAsUpIndicator;
    private View.OnClickListener navigationClickListener;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.a = new Delegate(activity, toolbar);
        this.f = openDrawerContentDescRes;
        this.g = closeDrawerContentDescRes;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!e && navigationClickListener != null) {
                        navigationClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /** The indicator's position: 0 closed, 1 open; no indicator is drawn here. */
    public void f(float position) {
    }

    @Override
    public void a(View drawerView) {
    }

    @Override
    public void b(View drawerView) {
    }

    @Override
    public void d(View drawerView, float slideOffset) {
    }

    public void setDrawerIndicatorEnabled(boolean enabled) {
        e = enabled;
        if (!enabled && homeAsUpIndicator != null) {
            a.setIcon(homeAsUpIndicator);
        }
    }

    /** Called on the navigation button's click while the drawer indicator is off. */
    public void setToolbarNavigationClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
    }

    public void setHomeAsUpIndicator(int resId) {
        homeAsUpIndicator = resId != 0 ? activity.getDrawable(resId) : null;
        if (!e) {
            a.setIcon(homeAsUpIndicator);
        }
    }

    /** Brings the indicator and description in line with the drawer's state. */
    public void syncState() {
        boolean open = drawerLayout.n(GravityCompat.START);
        if (e) {
            a.e(open ? g : f);
        } else if (homeAsUpIndicator != null) {
            a.setIcon(homeAsUpIndicator);
        }
    }
}
