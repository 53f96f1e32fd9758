// Stand-in for Glide's entry point (com.bumptech.glide.Glide): hands out the request managers that start loads.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {

    private static Glide instance;

    /** Gives the request manager for a context or activity. */
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);

    /** The one loader of the app. */
    public static Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }

    /** The request manager for this context. */
    public static RequestManager with(Context context) {
        return get(context).requestManagerRetriever.get(context);
    }
}
