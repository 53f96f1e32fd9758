// Stand-in for AndroidX DrawerLayout (no jar on Maven Central): a FrameLayout holding the content and a drawer child placed by its layout_gravity; openDrawer(gravity) opens the drawer, closeDrawer(gravity) closes it, isDrawerOpen(gravity) tells whether it is open, and its listener hears both.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Hears the drawer: opened, closed, and moved by its slide offset (0 closed, 1 open). */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerSlide(View drawerView, float slideOffset);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Drawers start closed.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (edgeOf(child) != 0) {
                child.setVisibility(View.GONE);
            }
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** Opens the drawer at the given edge (e.g. GravityCompat.START). */
    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null || drawer.getVisibility() == View.VISIBLE) {
            return;
        }
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
        if (listener != null) {
            listener.onDrawerSlide(drawer, 1f);
            listener.onDrawerOpened(drawer);
        }
    }

    /** Closes the drawer at the given edge. */
    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null || drawer.getVisibility() != View.VISIBLE) {
            return;
        }
        drawer.setVisibility(View.GONE);
        if (listener != null) {
            listener.onDrawerSlide(drawer, 0f);
            listener.onDrawerClosed(drawer);
        }
    }

    /** Whether the drawer at the given edge is open. */
    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch outside an open drawer closes it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int edge = edgeOf(child);
                if (edge != 0 && child.getVisibility() == View.VISIBLE
                        && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    closeDrawer(edge);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private View findDrawer(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (edgeOf(child) == edge) {
                return child;
            }
        }
        return null;
    }

    /** Gravity.LEFT or RIGHT for a drawer child, 0 for content. */
    private int edgeOf(View child) {
        if (!(child.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return 0;
        }
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return edge == Gravity.LEFT || edge == Gravity.RIGHT ? edge : 0;
    }
}
