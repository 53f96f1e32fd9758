/*
 * Handles the yes button of the swipe-delete dialog. It deletes the selfie's image file, then its
 * database row, then removes the item from the adapter's list and refreshes the view. If the list
 * becomes empty, the IntruderSelfieSettingActivity context is asked to show its empty view.
 */
package app.ui.adapter;

import android.content.DialogInterface;

import com.welvilix.calculatorvault.settings.IntruderSelfieSettingActivity;

import java.io.File;
import java.sql.SQLException;

public class DeleteSelfieClickListener implements DialogInterface.OnClickListener {

	public final int position;
	public final IntruderSelfieAdapter adapter;

	public DeleteSelfieClickListener(IntruderSelfieAdapter adapter, int position){
		this.adapter = adapter;
		this.position= position;
	}

	@Override
	public void onClick(final DialogInterface dialog, int which) {
		try {
			if(adapter.selfies!= null) {
				new File(adapter.selfies.get(position).getFilePath()).delete();
				// If this database delete throws, the file is already gone, while the list and the
				// view still hold the item.
				adapter.selfieDao.delete(adapter.selfies.get(position));

				adapter.selfies.remove(position);
				adapter.notifyItemRemoved(position);

				// The full refresh rebinds the rows, so their click listeners pick up the shifted
				// positions.
				adapter.notifyDataSetChanged();

				if (adapter.selfies.size() == 0)
					((IntruderSelfieSettingActivity) adapter.context).updateEmptyView();

			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
