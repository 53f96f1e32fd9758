// Stand-in for AndroidX Core's DrawableCompat (no jar on Maven Central): wrap(drawable) wraps a drawable for tinting; framework drawables tint themselves, so it is the drawable itself.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
