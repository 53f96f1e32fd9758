// Stand-in for Firebase Realtime Database's QueryParams (minified e.i.e.q.s.y0.j_2): no ordering or limits.
package e.i.e.q.s.y0;

public class j_2 {
    /** The default params: the whole value at a path. */
    public static final j_2 a = new j_2();
}
