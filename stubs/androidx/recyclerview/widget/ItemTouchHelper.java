// Stand-in for AndroidX RecyclerView's ItemTouchHelper (no jar on Maven Central): swipes an item sideways, drawing it through its Callback (onChildDraw while moving, clearView to restore) and telling the callback's onSwiped when the item is swiped past half its width.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {

    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    /** The action state while an item is swiped. */
    public static final int ACTION_STATE_SWIPE = 1;

    /** Draws and restores a swiped item, and hears the finished swipe. */
    public abstract static class Callback {

        /** Draws the item moved by dX, dY. */
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }

        /** Restores the item's view after a swipe. */
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
        }

        /** The item was swiped out, towards LEFT or RIGHT; its view stays out until the list rebinds. */
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }

    private final Callback callback;
    private RecyclerView recyclerView;
    private int touchSlop;
    private RecyclerView.ViewHolder touched;
    private float downX;
    private float downY;
    private boolean swiping;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    /** Attaches to the list: its items can then be swiped. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                downX = event.getX();
                downY = event.getY();
                View view = rv.findChildViewUnder(downX, downY);
                touched = view != null ? rv.getChildViewHolder(view) : null;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (touched != null && !swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    draw(dx, true);
                    return true;
                }
                return false;
            default:
                touched = null;
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
        if (!swiping || touched == null) {
            return;
        }
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                draw(dx, true);
                break;
            case MotionEvent.ACTION_UP:
                final RecyclerView.ViewHolder holder = touched;
                swiping = false;
                touched = null;
                if (Math.abs(dx) > holder.itemView.getWidth() / 2f) {
                    // Out of the list until the adapter's next change rebinds it.
                    callback.onChildDraw(new Canvas(), recyclerView, holder, Math.signum(dx) * holder.itemView.getWidth(), 0f,
                            ACTION_STATE_SWIPE, false);
                    holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            v.removeOnAttachStateChangeListener(this);
                            callback.clearView(recyclerView, holder);
                        }
                    });
                    callback.onSwiped(holder, dx > 0 ? RIGHT : LEFT);
                } else {
                    callback.clearView(recyclerView, holder);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                callback.clearView(recyclerView, touched);
                swiping = false;
                touched = null;
                break;
            default:
                break;
        }
    }

    private void draw(float dx, boolean active) {
        callback.onChildDraw(new Canvas(), recyclerView, touched, dx, 0f, ACTION_STATE_SWIPE, active);
    }
}
