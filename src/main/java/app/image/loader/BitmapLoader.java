/*
 * Decodes a Bitmap from a Uri; any failure surfaces as a thrown Exception.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapLoader {
	Bitmap loadBitmap(Context context, Uri uri) throws Exception;
}
