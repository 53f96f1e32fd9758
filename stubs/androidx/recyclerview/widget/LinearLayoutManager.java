// Stand-in for AndroidX RecyclerView's LinearLayoutManager (no jar on Maven Central): the items one under another, full width.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /** Sets the orientation; the list scrolls vertically. */
    public void N1(int orientation) {
        this.orientation = orientation;
    }

    @Override
    void layoutItems(RecyclerView recyclerView, LinearLayout content, List<RecyclerView.ViewHolder> holders) {
        for (RecyclerView.ViewHolder holder : holders) {
            content.addView(holder.itemView, recyclerView.itemParams(holder, ViewGroup.LayoutParams.MATCH_PARENT, 0f));
        }
    }
}
