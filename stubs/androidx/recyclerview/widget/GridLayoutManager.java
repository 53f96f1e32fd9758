// Stand-in for AndroidX RecyclerView's GridLayoutManager (no jar on Maven Central): the items in rows of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A span count below 1 becomes 1 here, while AndroidX's GridLayoutManager throws
        // IllegalArgumentException.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    void layoutItems(RecyclerView recyclerView, LinearLayout content, List<RecyclerView.ViewHolder> holders) {
        LinearLayout row = null;
        for (int i = 0; i < holders.size(); i++) {
            if (i % spanCount == 0) {
                row = new LinearLayout(content.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(spanCount);
                content.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(holders.get(i).itemView, recyclerView.itemParams(holders.get(i), 0, 1f));
        }
    }
}
