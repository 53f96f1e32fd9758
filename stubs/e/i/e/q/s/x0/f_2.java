// Stand-in for Firebase Realtime Database's parsed URL (minified e.i.e.q.s.x0.f_2): the database's root URL and the path after it.
package e.i.e.q.s.x0;

import e.i.e.q.s.k_2;

public class f_2 {
    /** The database's root URL (scheme and host). */
    public final String a;
    /** The path after the host. */
    public final k_2 b;

    public f_2(String rootUrl, k_2 path) {
        this.a = rootUrl;
        this.b = path;
    }
}
