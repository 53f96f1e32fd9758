// Stand-in for Play Core's ReviewManager (minified e.i.b.f.a.f.a): the review service and the main-thread handler for its results.
package e.i.b.f.a.f;

import android.os.Handler;
import android.os.Looper;

public class a {
    /** The review service. */
    public final f_2 a;
    /** The handler the review flow's result arrives on. */
    public final Handler b = new Handler(Looper.getMainLooper());

    public a(f_2 service) {
        this.a = service;
    }
}
