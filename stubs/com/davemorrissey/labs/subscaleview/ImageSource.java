// Stand-in for the zoomable image view's image source (com.davemorrissey.labs.subscaleview.ImageSource): an image file named by its path or file:// address.
package com.davemorrissey.labs.subscaleview;

public class ImageSource {

    public final String path;

    private ImageSource(String path) {
        this.path = path;
    }

    /** The image at this path (a plain path or a file:// address). */
    public static ImageSource uri(String uri) {
        return new ImageSource(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
    }
}
