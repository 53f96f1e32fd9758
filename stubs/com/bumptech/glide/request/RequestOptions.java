// Stand-in for Glide's request options (com.bumptech.glide.request.RequestOptions): target size and error image.
package com.bumptech.glide.request;

public class RequestOptions {

    public int width, height;
    public int errorId;

    /** Decodes for this size instead of the view's. */
    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Takes a decoder option, which nothing reads here. */
    public RequestOptions set(Object option, Object value) {
        return this;
    }

    /** Image shown when the load fails. */
    public RequestOptions error(int resourceId) {
        this.errorId = resourceId;
        return this;
    }
}
