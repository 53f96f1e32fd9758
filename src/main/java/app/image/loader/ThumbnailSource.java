package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * crop gets no context or uri, so it can only read from state the implementation keeps itself.
 */
public interface ThumbnailSource {

    /**
     * @param context
     * 	activity or service context
     * @param uri
     *  source uri
     * @return
     * 	the decoded size
     * @throws Exception
     * 	loading failed
     */
    Point decodeSize(Context context, Uri uri) throws Exception;

	/**
	 * @param rect
	 *  target rectangle
	 * @param scale
	 * 	scale to load with
	 * @return
	 * 	created bitmap
	 */
	Bitmap crop(Rect rect, int scale);

	void reset();

	/**
	 * @return
	 * 	true if the source is ready
	 */
	boolean isReady();


}
