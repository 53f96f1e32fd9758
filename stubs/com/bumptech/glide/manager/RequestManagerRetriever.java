// Stand-in for Glide's request-manager source (com.bumptech.glide.manager.RequestManagerRetriever): gives a request manager for a context.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {

    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    /** A request manager whose loads use this context's resources. */
    public RequestManager get(Context context) {
        return new RequestManager(glide, context);
    }
}
