// Stand-in for AndroidX RecyclerView (no jar on Maven Central): a scrolling list that creates a holder for each item through its adapter's onCreateViewHolder, binds it through onBindViewHolder and lays the item views out through its layout manager; adapter notifications rebind at the next layout.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub extends ScrollView and keeps a bound view for every item. AndroidX's RecyclerView is a
 * ViewGroup that binds only the items on screen and recycles the rest while scrolling.
 */
public class RecyclerView extends ScrollView {

    /** Gives the items' holders and views; notify calls make the list rebind. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> attached = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : attached) {
                recyclerView.markDirty();
            }
        }

        public final void notifyItemRemoved(int position) {
            // This rebinds the whole list, like notifyDataSetChanged. AndroidX's notifyItemRemoved
            // updates only the removed item, shifts the positions after it and animates the
            // change.
            notifyDataSetChanged();
        }
    }

    /** An item's view and where it stands in the list. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        ViewGroup.LayoutParams inflatedParams;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position this holder was last bound to. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Places the bound item views in the list's content. */
    public abstract static class LayoutManager {
        abstract void layoutItems(RecyclerView recyclerView, LinearLayout content, List<ViewHolder> holders);
    }

    /** Adds space around each item through getItemOffsets. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Hears touches on the list before it scrolls; onInterceptTouchEvent true takes the gesture. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }

    /** Animates item changes. */
    public abstract static class ItemAnimator {
    }

    public static class State {
    }

    /** Keeps unbound holders for reuse; clear() empties it. */
    public static class RecycledViewPool {
        private final ArrayList<ViewHolder> scrap = new ArrayList<>();

        public void clear() {
            scrap.clear();
        }

        void put(ViewHolder holder) {
            // This pool has no limit, while AndroidX's pool keeps holders per view type, at most
            // five of each by default.
            scrap.add(holder);
        }

        ViewHolder get() {
            return scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        }
    }

    private final LinearLayout content;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final RecycledViewPool pool = new RecycledViewPool();
    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean dirty;
    private int pendingScrollPosition = -1;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setFillViewport(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        pool.clear();
        if (adapter != null) {
            adapter.attached.add(this);
        }
        markDirty();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        markDirty();
    }

    /**
     * The argument is ignored here. AndroidX uses it to skip re-measuring when adapter changes
     * cannot alter the list's size.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The animator is ignored, so changes are never animated here. AndroidX's RecyclerView
     * animates item changes through it, with a DefaultItemAnimator unless one is set.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /** Adds an item decoration. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        markDirty();
    }

    public RecycledViewPool getRecycledViewPool() {
        return pool;
    }

    /** Scrolls so that the item at this position is at the top. */
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        requestLayout();
    }

    void markDirty() {
        dirty = true;
        requestLayout();
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The item view under this point (in this view's coordinates), or null. */
    public View findChildViewUnder(float x, float y) {
        int[] list = new int[2];
        int[] item = new int[2];
        getLocationInWindow(list);
        for (ViewHolder holder : holders) {
            View view = holder.itemView;
            view.getLocationInWindow(item);
            float left = item[0] - list[0] + view.getTranslationX();
            float top = item[1] - list[1] + view.getTranslationY();
            if (x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight()) {
                return view;
            }
        }
        return null;
    }

    /** The holder of a shown item view, or null. */
    public ViewHolder getChildViewHolder(View itemView) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == itemView) {
                return holder;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dirty) {
            rebind();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScrollPosition >= 0 && pendingScrollPosition < holders.size()) {
            View item = holders.get(pendingScrollPosition).itemView;
            int top = item.getTop();
            if (item.getParent() != content && item.getParent() instanceof View) {
                top += ((View) item.getParent()).getTop();
            }
            scrollTo(0, top);
        }
        pendingScrollPosition = -1;
    }

    @SuppressWarnings("unchecked")
    private void rebind() {
        dirty = false;
        for (ViewHolder holder : holders) {
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            holder.position = -1;
            pool.put(holder);
        }
        holders.clear();
        content.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = pool.get();
            if (holder == null) {
                // This always asks for view type 0, since this Adapter has no getItemViewType.
                // AndroidX calls getItemViewType for each position and passes its result here.
                holder = adapter.onCreateViewHolder(this, 0);
                holder.inflatedParams = holder.itemView.getLayoutParams();
            }
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
        }
        layoutManager.layoutItems(this, content, holders);
    }

    /** Item layout params with the decorations' offsets as margins. */
    LinearLayout.LayoutParams itemParams(ViewHolder holder, int width, float weight) {
        View itemView = holder.itemView;
        ViewGroup.LayoutParams given = holder.inflatedParams;
        int height = given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, weight);
        if (given instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) given;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        Rect offsets = new Rect();
        State state = new State();
        for (ItemDecoration decoration : decorations) {
            decoration.getItemOffsets(offsets, itemView, this, state);
            params.leftMargin += offsets.left;
            params.topMargin += offsets.top;
            params.rightMargin += offsets.right;
            params.bottomMargin += offsets.bottom;
        }
        return params;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeTouchListener = null;
        }
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, ev)) {
                activeTouchListener = listener;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (activeTouchListener == null && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            // No child took the gesture, so the listeners see it here.
            for (OnItemTouchListener listener : touchListeners) {
                if (listener.onInterceptTouchEvent(this, ev)) {
                    activeTouchListener = listener;
                    break;
                }
            }
        }
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, ev);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeTouchListener = null;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
