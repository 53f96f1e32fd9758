// Stand-in for Firebase Realtime Database's QuerySpec (minified e.i.e.q.s.y0.k_2): a path and its query params.
package e.i.e.q.s.y0;

public class k_2 {
    /** The path. */
    public final e.i.e.q.s.k_2 a;
    private final j_2 params;

    public k_2(e.i.e.q.s.k_2 path, j_2 params) {
        this.a = path;
        this.params = params;
    }

    /** The default query (whole value) at the path. */
    public static k_2 a(e.i.e.q.s.k_2 path) {
        return new k_2(path, j_2.a);
    }

    /** Whether this query has the default params. */
    public boolean b() {
        return params == j_2.a;
    }
}
