// Stand-in for Glide's GIF decoder options (com.bumptech.glide.load.resource.gif.GifOptions): the key of the "no animation" option.
package com.bumptech.glide.load.resource.gif;

public class GifOptions {

    /** Option key: show animated images as a still picture (this loader always decodes stills). */
    public static final String DISABLE_ANIMATION = "disable_animation";
}
