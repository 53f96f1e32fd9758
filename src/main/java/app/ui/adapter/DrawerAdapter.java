/*
 * Fills navigation drawer rows from a DrawerModel array, showing each item's icon and name and,
 * when present, its version text. getView inflates the row from the layout id given to the
 * constructor, using the Activity's inflater, so the context must be an Activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.DrawerModel;

public class DrawerAdapter extends ArrayAdapter<DrawerModel>
{
    public Context context;
    public int layoutResourceId;   
    public DrawerModel data[] = null;

    public DrawerAdapter(Context context, int layoutResourceId, DrawerModel[] data)
    {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
		final View view = ((Activity) context).getLayoutInflater().
				inflate(layoutResourceId, parent, false);

        final ImageView imageViewIcon = view.findViewById(R.id.imageViewIcon);
        final TextView textViewName  = view.findViewById(R.id.textViewName);
        final TextView textViewVersionInfo = view.findViewById(R.id.versionInfoText);

        // Items are read from the stored array, which is the same array passed to the superclass.
        final DrawerModel item = data[position];
        
        imageViewIcon.setImageResource(item.icon);
        textViewName.setText(item.name);
		
        // Each row is freshly inflated, so a null versionInfo leaves the text view exactly as the
        // layout declares it.
        if(item.versionInfo!=null){
			textViewVersionInfo.setVisibility(View.VISIBLE);
			textViewVersionInfo.setText(item.versionInfo);
        }

        return view;
    }
}
