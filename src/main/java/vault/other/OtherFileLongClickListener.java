/*
 * Long-press handler that switches the adapter into selection mode and toggles the pressed row.
 */
package vault.other;

import android.view.View;

public class OtherFileLongClickListener implements View.OnLongClickListener {
    public final OtherFilesAdapter adapter;
    public final OtherFilesAdapter.OtherFileViewHolder holder;
    public final int position;

    public OtherFileLongClickListener(OtherFilesAdapter adapter, OtherFilesAdapter.OtherFileViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // This is set before toggling so later taps on any row toggle selection instead of opening
        // files.
        adapter.selectionMode = true;
        OtherFilesAdapter.toggleSelection(adapter, holder, position);
        // Returning true consumes the long press, so no tap follows it.
        return true;
    }
}
