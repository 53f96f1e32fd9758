/*
 * Handles the no button of the swipe-delete dialog: it rebinds all rows so the swiped row is drawn
 * back in place, then closes the dialog.
 */
package app.ui.adapter;

import android.content.DialogInterface;

public class DialogRefreshListener implements DialogInterface.OnClickListener {

	public final IntruderSelfieAdapter adapter;

	public DialogRefreshListener(IntruderSelfieAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.notifyDataSetChanged();
		dialog.dismiss();
	}
}
