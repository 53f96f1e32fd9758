// Stand-in for Firebase Realtime Database's database instance (minified e.i.e.q.h_2) for one database URL.
package e.i.e.q;

import e.i.e.g_2;
import e.i.e.q.s.w;

public class h_2 {
    /** The database URL. */
    public final String a;
    /** The app it belongs to. */
    public final g_2 b;
    /** The in-memory store, made on first use (see w.a). */
    public w c;

    public h_2(g_2 app, String url) {
        this.b = app;
        this.a = url;
    }
}
