/*
 * Pages through hidden photos in a ViewPager, with one SubsamplingScaleImageView per page, loaded
 * from the photo's new path. The view itself is the page key, so isViewFromObject compares
 * identity and destroyItem removes it. Tapping a page shows the controls view of the
 * PhotosPagerActivity, which must be the context.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welvilix.calculatorvault.data.HidePhotos;
import com.welvilix.calculatorvault.photovideomanager.PhotosPagerActivity;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

    public Context context;
	public ArrayList<HidePhotos> photos;

	public PhotoPagerAdapter(Context context, ArrayList<HidePhotos> photos) {
		this.context = context;
		this.photos = photos;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		// Every page is the SubsamplingScaleImageView created in instantiateItem, so this cast matches.
		container.removeView((SubsamplingScaleImageView) object);
	}

    @Override
    public int getCount() {
        return this.photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
	public Object instantiateItem(final ViewGroup container, final int position) {

		SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
		// ImageSource.uri reads the stored path string as a URI.
		imageView.setImage(ImageSource.uri(photos.get(position).getNewPathUrl()));

		// Orientation is set to ORIENTATION_90 on API 19 and below and to ORIENTATION_USE_EXIF on
		// API 22. All other versions keep the view's default.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_90);
		}else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1){
			imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
		}

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				((PhotosPagerActivity) context).controlsView.setVisibility(View.VISIBLE);
			}
		});

		// The tag lets a page be found by its position; for example, page 3 is tagged "view_tag3".
		imageView.setTag("view_tag"+position);
        // MATCH_PARENT in both directions makes each page fill the pager.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}
}
