// Stand-in for the zoomable image view's image source (minified e.e.a.a.a): an image file named by its path or file:// address.
package e.e.a.a;

public class a {

    public final String path;

    private a(String path) {
        this.path = path;
    }

    /** The image at this path (a plain path or a file:// address). */
    public static a a(String uri) {
        return new a(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
    }
}
