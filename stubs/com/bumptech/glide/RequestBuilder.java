// Stand-in for Glide's request builder (com.bumptech.glide.RequestBuilder): decodes an image file (or a video's frame) into an ImageView, scaled to it, and tells the listener.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class RequestBuilder {

    private final Context context;
    private Object model;
    private RequestOptions options = new RequestOptions();
    private RequestListener listener;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) {
        this.context = context;
    }

    /** What to load: a file path. */
    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /** Request options: size, error image. */
    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** The listener told of success or failure. */
    public RequestBuilder listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /** Decodes the model into the view. A listener that answers true has handled the result, and the view is left as is. */
    public Target into(ImageView view) {
        Target target = new Target(view);
        Bitmap bitmap = null;
        Exception cause = null;
        try {
            bitmap = decode(targetWidth(view), targetHeight(view));
        } catch (RuntimeException ex) {
            cause = ex;
        }
        if (bitmap != null) {
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            if (listener == null || !listener.onResourceReady(drawable, model, target, DataSource.LOCAL, true)) {
                view.setImageDrawable(drawable);
            }
        } else {
            GlideException failure = new GlideException("Failed to load " + model, cause);
            if ((listener == null || !listener.onLoadFailed(failure, model, target, true)) && options.errorId != 0) {
                view.setImageResource(options.errorId);
            }
        }
        return target;
    }

    private int targetWidth(ImageView view) {
        if (options.width > 0) return options.width;
        if (view.getWidth() > 0) return view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width > 0) return params.width;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(1, metrics.widthPixels);
    }

    private int targetHeight(ImageView view) {
        if (options.height > 0) return options.height;
        if (view.getHeight() > 0) return view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) return params.height;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(1, metrics.heightPixels);
    }

    /** Reads the size first, then decodes with the largest power-of-two sample that still covers the target. */
    private Bitmap decode(int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        read(bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            // Not an image: a video file gives a frame.
            return ThumbnailUtils.createVideoThumbnail(model.toString(), MediaStore.Images.Thumbnails.MINI_KIND);
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options scaled = new BitmapFactory.Options();
        scaled.inSampleSize = sample;
        return read(scaled);
    }

    private Bitmap read(BitmapFactory.Options opts) {
        return BitmapFactory.decodeFile(model.toString(), opts);
    }
}
