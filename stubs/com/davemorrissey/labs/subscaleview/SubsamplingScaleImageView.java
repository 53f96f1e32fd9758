// Stand-in for the zoomable image view com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView: an ImageView that shows an image file decoded to fit the screen, turned by the set orientation.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {

    /** Orientation taken from the file's EXIF data (not read here, so the image shows as stored). */
    public static final int ORIENTATION_USE_EXIF = -1;
    /** Orientation turned by 90 degrees. */
    public static final int ORIENTATION_90 = 90;

    private ImageSource source;
    private int orientation;

    public SubsamplingScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Decodes the source and shows it. */
    public void setImage(ImageSource source) {
        this.source = source;
        show();
    }

    /** Turns the image by 90, 180 or 270 degrees; other values show it as stored. */
    public void setOrientation(int degrees) {
        this.orientation = degrees;
        show();
    }

    private void show() {
        if (source == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= metrics.widthPixels && bounds.outHeight / (sample * 2) >= metrics.heightPixels) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.path, options);
        if (bitmap != null && (orientation == 90 || orientation == 180 || orientation == 270)) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        setImageBitmap(bitmap);
    }
}
