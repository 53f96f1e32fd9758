// Stand-in for AndroidX ViewPager (no jar on Maven Central): shows its adapter's page at the current item (made through instantiateItem, dropped through destroyItem) and moves to the next or previous page when the user swipes sideways.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private int currentItem;
    private int shownPosition = -1;
    private Object shownPage;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        dropPage();
        this.adapter = adapter;
        currentItem = 0;
        showPage();
    }

    public void setCurrentItem(int item) {
        // This switches at once with no scroll animation, while AndroidX's setCurrentItem(item)
        // smooth-scrolls once the pager has been laid out.
        currentItem = item;
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void dropPage() {
        if (adapter != null && shownPage != null) {
            adapter.destroyItem(this, shownPosition, shownPage);
        }
        shownPage = null;
        shownPosition = -1;
    }

    private void showPage() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        if (count == 0 || (shownPage != null && shownPosition == currentItem)) {
            return;
        }
        dropPage();
        shownPosition = currentItem;
        // Only the current page exists here. AndroidX's ViewPager also instantiates one page on
        // each side by default, so neighbours are ready while dragging.
        shownPage = adapter.instantiateItem(this, currentItem);
    }

    private View shownView() {
        if (shownPage == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (adapter.isViewFromObject(getChildAt(i), shownPage)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        View page = shownView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                if (dragging && page != null) {
                    page.setTranslationX(dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (page != null) {
                    page.setTranslationX(0f);
                }
                // The page turns only past a quarter of the width, and fling speed is ignored.
                // AndroidX also turns the page on a fast enough fling.
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                    setCurrentItem(dx < 0 ? currentItem + 1 : currentItem - 1);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
