// Stand-in for AndroidX RecyclerView's LinearLayoutManager (no jar on Maven Central): the items one under another, full width.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    /** Takes the orientation; the list always scrolls vertically. */
    public void setOrientation(int orientation) {
    }

    @Override
    void layoutItems(RecyclerView recyclerView, LinearLayout content, List<RecyclerView.ViewHolder> holders) {
        for (RecyclerView.ViewHolder holder : holders) {
            content.addView(holder.itemView, recyclerView.itemParams(holder, ViewGroup.LayoutParams.MATCH_PARENT, 0f));
        }
    }
}
