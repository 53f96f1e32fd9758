package ui.swipe;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.inmobi.ads.R;

public class SwipeTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Listener to swipe events.
     */
    public final SwipeStateListener itemCallback;

    public SwipeTouchCallback(SwipeStateListener itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * Draws the child. A swiped view fades out while it moves horizontally; otherwise the
     * active view is raised above its siblings and translated.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder,
                  float dX, float dY,
                  int actionState, boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // Alpha falls linearly with horizontal distance: a dX of a quarter width gives 0.75,
            // and a full width gives 0.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            final View view = viewHolder.itemView;
            // The view is raised only once per drag. The tag stays set until clearView() clears it,
            // so later frames skip this block. View elevation exists from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isCurrentlyActive
                    && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                Float originalElevation = ViewCompat.getElevation(view);

                int childCount = recyclerView.getChildCount();
                float max = 0.0f;
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child != view) {
                        final float elevation = ViewCompat.getElevation(child);
                        if (elevation > max) {
                            max = elevation;
                        }
                    }
                }
                // One above the highest sibling. For example, siblings at 2 and 4 give 5.
                float newElevation = max + 1f;

                ViewCompat.setElevation(view, newElevation);
                // This is the value that clearView() restores when the view is cleared.
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }

            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }

    /**
     * Hands the swiped row to the listener.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        itemCallback.onItemSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * Clears the changes made on the view while it was drawn: elevation, translation and alpha.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Reset the View
        final View view = viewHolder.itemView;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            // The tag is cleared even when it does not hold a Float, so the next drag stores a
            // fresh value.
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
        }
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);

        // Alpha is reset in every case, because only the swipe branch changes it.
        viewHolder.itemView.setAlpha(1.0f); // Default state
        if (viewHolder instanceof SwipeItemHolder) {
            SwipeItemHolder holder = (SwipeItemHolder)viewHolder;
            holder.clearSwipeState();
        }
    }

}
