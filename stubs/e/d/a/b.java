// Stand-in for the image loader's entry point (minified e.d.a.b): hands out the request managers that start loads.
package e.d.a;

import android.content.Context;

public class b {

    private static b instance;

    /** Gives the request manager for a context or activity. */
    public final j_2 f = new j_2(this);

    /** The one loader of the app. */
    public static b b(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** The request manager for this context. */
    public static i_2 e(Context context) {
        return b(context).f.c(context);
    }
}
