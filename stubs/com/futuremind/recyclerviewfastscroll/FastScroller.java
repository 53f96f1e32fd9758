// Stand-in for the RecyclerView fast scroller com.futuremind.recyclerviewfastscroll (no jar on Maven Central): a strip beside the list whose handle follows the list's scroll; dragging it scrolls the list and shows a bubble with the item's title from the adapter (a SectionTitleProvider).
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds its bubble and handle in code with fixed sizes and grey colours and reads no layout
 * attributes, unlike the library's FastScroller, which takes its bubble colour, handle colour and
 * bubble text style from XML attributes. The handle's place comes from the list's scrollY over the
 * first child's height minus the list's visible height, and a drag picks the bubble title by
 * rounding the touch fraction over the item count.
 */
public class FastScroller extends LinearLayout {

    private final TextView bubble;
    private final View handle;
    private final GradientDrawable bubbleBackground = new GradientDrawable();
    private final GradientDrawable handleBackground = new GradientDrawable();
    private RecyclerView recyclerView;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        float density = getResources().getDisplayMetrics().density;

        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setMinWidth((int) (48 * density));
        bubble.setMinHeight((int) (48 * density));
        bubbleBackground.setCornerRadius(24 * density);
        bubbleBackground.setColor(Color.GRAY);
        bubble.setBackground(bubbleBackground);
        bubble.setVisibility(INVISIBLE);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        handle = new View(context);
        handleBackground.setCornerRadius(4 * density);
        handleBackground.setColor(Color.DKGRAY);
        handle.setBackground(handleBackground);
        LayoutParams handleParams = new LayoutParams((int) (8 * density), (int) (40 * density));
        handleParams.leftMargin = (int) (4 * density);
        addView(handle, handleParams);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // This sets the list's one View scroll-change listener, so it replaces any listener set
        // before, where the library adds a RecyclerView scroll listener alongside others.
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int range = scrollRange();
                placeHandle(range > 0 ? (float) scrollY / range : 0f);
            }
        });
    }

    public void setBubbleColor(int color) {
        bubbleBackground.setColor(color);
    }

    public void setHandleColor(int color) {
        handleBackground.setColor(color);
    }

    public void setBubbleTextAppearance(int textAppearanceStyle) {
        bubble.setTextAppearance(textAppearanceStyle);
    }

    private int scrollRange() {
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return 0;
        }
        int visible = recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
        return Math.max(0, recyclerView.getChildAt(0).getHeight() - visible);
    }

    private void placeHandle(float fraction) {
        float top = fraction * (getHeight() - handle.getHeight());
        handle.setTranslationY(top);
        bubble.setTranslationY(Math.max(0f, Math.min(top, getHeight() - bubble.getHeight())));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float fraction = getHeight() > 0 ? Math.max(0f, Math.min(1f, event.getY() / getHeight())) : 0f;
                recyclerView.scrollTo(0, Math.round(fraction * scrollRange()));
                placeHandle(fraction);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof SectionTitleProvider && adapter.getItemCount() > 0) {
                    int position = Math.round(fraction * (adapter.getItemCount() - 1));
                    bubble.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
                    bubble.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                bubble.setVisibility(INVISIBLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
