// Stand-in for the image loader's request options (minified e.d.a.q.f_2): target size, decoder options, error image.
package e.d.a.q;

import java.util.HashMap;
import java.util.Map;

public class f_2 {

    public int width, height;
    public int errorId;
    public final Map<Object, Object> options = new HashMap<>();

    /** Decodes for this size instead of the view's. */
    public f_2 i(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Sets a decoder option. */
    public f_2 l(Object key, Object value) {
        options.put(key, value);
        return this;
    }

    /** Image shown when the load fails. */
    public f_2 f(int resourceId) {
        this.errorId = resourceId;
        return this;
    }
}
