// Stand-in for the image loader's request manager (minified e.d.a.i_2): holds the loader and context for new requests.
package e.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class i_2 {

    public final b a_4;
    public final Context b;

    public i_2(b loader, Context context) {
        this.a_4 = loader;
        this.b = context;
    }

    /** A new request that gives a Drawable. */
    public h_2 i() {
        return new h_2(a_4, this, Drawable.class, b);
    }
}
