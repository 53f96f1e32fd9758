/*
 * Lists installed packages as rows that show an app's label and icon, for an ArrayAdapter-backed
 * list. Each getView call inflates a new select_application_list_item row and reads the
 * PackageInfo at that position. It then asks the context's PackageManager for that application's
 * label and icon.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilix.calculatorvault.R;

import java.util.List;

public class ApplicationListAdapter extends ArrayAdapter<PackageInfo> {

	public ApplicationListAdapter(final Context context, final List<PackageInfo> packageInfos) {
		super(context, R.layout.select_application_list_item, packageInfos);
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		// convertView is not reused, so each call builds a fresh row and no state from an earlier
		// row can carry over.
		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View rowView = inflater.inflate(R.layout.select_application_list_item, parent, false);

		final TextView txtAppName = rowView.findViewById(R.id.text_app_name);
		txtAppName.setText(getItem(position).applicationInfo.loadLabel(getContext().getPackageManager()).toString());

		final Drawable appIcon = getItem(position).applicationInfo.loadIcon(getContext().getPackageManager());
		final ImageView imgAppIcon = rowView.findViewById(R.id.image_app_icon);
		imgAppIcon.setImageDrawable(appIcon);

		// for setting spacing between drawable image and text
		final Resources resources = getContext().getResources();
		// 12 dp is converted to pixels using the screen density; at density 2.0 this gives 24 px.
		final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				resources.getDisplayMetrics());
		txtAppName.setCompoundDrawablePadding(padding);
		return rowView;
	}
}
