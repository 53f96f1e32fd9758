/*
 * Pages through intruder selfies in a ViewPager. Each page shows the full image, the app's name
 * and icon, and the capture time to the second. instantiateItem inflates the page, adds it to the
 * container and returns the page view itself as the key. That is why isViewFromObject compares by
 * identity and destroyItem removes the key as a view.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.IntruderSelfie;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class IntruderSelfiePagerAdapter extends PagerAdapter {

	public Context context;
	public ArrayList<IntruderSelfie> selfies;
	public PackageManager packageManager;

	public IntruderSelfiePagerAdapter(Context context, ArrayList<IntruderSelfie> selfies) {
		this.context = context;
		this.selfies = selfies;

		this.packageManager = context.getPackageManager();

	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		container.removeView((View) object);
	}

    @Override
    public int getCount() {
        return this.selfies.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
	public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup ) inflater.inflate(R.layout.intruderselfie_detail_item, container, false);

		ImageView photoView = layout.findViewById(R.id.intruderSelfie_imageView);

		// Unlike the list thumbnails, no size override is set, so Glide sizes the image to the
		// view.
		Glide.with(context).asDrawable()
				.load(selfies.get(position).getFilePath())
				.apply(new RequestOptions()
						.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
						.error(R.mipmap.ic_launcher))
				.into(photoView);

		final TextView appNameText = layout.findViewById(R.id.intruderSelfie_appText);
		appNameText.setText(selfies.get(position).getAppName());

		Date date=new Date(selfies.get(position).getTime());
		// Unlike the list rows, this format adds hours, minutes and seconds in the device's time
		// zone.
		SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

		TextView textViewTime = layout.findViewById(R.id.intruderSelfie_time);
		textViewTime.setText(dateFormat.format(date));

		Drawable appIcon = null;
		try {
			// The app icon is looked up by the package name stored with the selfie.
			ApplicationInfo appInfo = packageManager.getApplicationInfo(selfies.get(position).getAppPackageName(), 0);
			appInfo.loadIcon(packageManager);
			// Retrieve the app icon using the PackageManager
			appIcon = appInfo.loadIcon(packageManager);
			// A null icon hides the icon view rather than leaving it blank.
			if(appIcon==null){
				final ImageView appIconView = layout.findViewById(R.id.intruderSelfie_appIcon);
				appIconView.setVisibility(View.GONE);
			}
			else{
				final ImageView appIconView = layout.findViewById(R.id.intruderSelfie_appIcon);
				appIconView.setImageDrawable(appIcon);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the package is not found, the error is only logged and the icon view stays as
			// inflated.
			e.printStackTrace();
		}

        // The page is added to the container before it is returned, as ViewPager expects.
        container.addView(layout);
		return layout;
	}
}
