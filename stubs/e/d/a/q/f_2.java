// Stand-in for the image loader's request options (minified e.d.a.q.f_2): target size and error image.
package e.d.a.q;

public class f_2 {

    public int width, height;
    public int errorId;

    /** Decodes for this size instead of the view's. */
    public f_2 i(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Takes a decoder option, which nothing reads here. */
    public f_2 l(Object key, Object value) {
        return this;
    }

    /** Image shown when the load fails. */
    public f_2 f(int resourceId) {
        this.errorId = resourceId;
        return this;
    }
}
