// Stand-in for Glide's request listener (com.bumptech.glide.request.RequestListener): hears of a failed (onLoadFailed) or finished (onResourceReady) load; true means it handled the result itself.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface RequestListener {

    boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource);

    boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource);
}
