// Stand-in for Firebase Realtime Database's database instance (minified e.i.e.q.h_2) for one database URL.
package e.i.e.q;

import com.google.firebase.FirebaseApp;
import e.i.e.q.s.w;

public class h_2 {
    /** The database URL. */
    public final String a;
    /** The app it belongs to. */
    public final FirebaseApp b;
    /** The in-memory store, made on first use (see w.a). */
    public w c;

    public h_2(FirebaseApp app, String url) {
        this.b = app;
        this.a = url;
    }
}
