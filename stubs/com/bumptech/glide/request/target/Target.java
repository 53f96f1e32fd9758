// Stand-in for Glide's load target (com.bumptech.glide.request.target.Target): the ImageView a request decodes into.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class Target {

    public final ImageView view;

    public Target(ImageView view) {
        this.view = view;
    }
}
