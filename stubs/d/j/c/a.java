// Stand-in for AndroidX Core's ContextCompat (minified d.j.c.a, no jar on Maven Central): a(context, permission) checks a permission, c(context, id) gives a drawable.
package d.j.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a extends ContextCompat {

    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static Drawable c(Context context, int id) {
        return getDrawable(context, id);
    }
}
