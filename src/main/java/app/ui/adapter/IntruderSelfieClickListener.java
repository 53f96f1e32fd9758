/*
 * Opens IntruderSelfieDetailActivity for the selfie at a stored position, passing the selfie
 * object and its position as extras.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.welvilix.calculatorvault.settings.IntruderSelfieDetailActivity;


public class IntruderSelfieClickListener implements View.OnClickListener {

	public final int position;
	public final IntruderSelfieAdapter adapter;

	public IntruderSelfieClickListener(IntruderSelfieAdapter adapter, int position){
		this.adapter = adapter;
		this.position= position;
	}
	@Override
	public void onClick(final View v) {
		// The position was fixed at bind time; after deletions it may be past the end of the list,
		// and then the click does nothing.
		if (adapter.selfies.size() > position) {
			Intent intent = new Intent(adapter.context, IntruderSelfieDetailActivity.class);
			intent.putExtra("intruderSelfiExtra", adapter.selfies.get(position));
			intent.putExtra("position", position);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			adapter.context.startActivity(intent);
		}
	}
}
