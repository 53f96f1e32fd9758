// Stand-in for Glide's request manager (com.bumptech.glide.RequestManager): holds the loader and context for new requests.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {

    private final Glide glide;
    private final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** A new request that gives a Drawable. */
    public RequestBuilder asDrawable() {
        return new RequestBuilder(glide, this, Drawable.class, context);
    }
}
