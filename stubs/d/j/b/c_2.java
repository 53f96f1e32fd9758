// Stand-in for AndroidX Core's DrawableCompat (minified d.j.b.c_2, no jar on Maven Central): y0 wraps a drawable for tinting; framework drawables tint themselves, so it is the drawable itself.
package d.j.b;

import android.graphics.drawable.Drawable;

public class c_2 {

    public static Drawable y0(Drawable drawable) {
        return drawable;
    }
}
