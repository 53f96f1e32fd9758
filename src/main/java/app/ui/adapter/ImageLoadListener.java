/*
 * Glide request listener that prints load failures to standard error and otherwise does nothing;
 * the adapter passed in is not kept.
 */
package app.ui.adapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {

    public ImageLoadListener(IntruderSelfieAdapter intruderSelfieAdapter) {

    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        exception.printStackTrace(System.err);
        // Returning false lets Glide carry on as usual, so the request's error drawable is shown.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide place the resource into the target itself.
        return false;
    }

}
