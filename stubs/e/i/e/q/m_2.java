// Stand-in for Firebase Realtime Database's Query (minified e.i.e.q.m_2): a path in a store, with its (default) query params.
package e.i.e.q;

import e.i.e.q.s.k_2;
import e.i.e.q.s.w;
import e.i.e.q.s.y0.j_2;

public class m_2 {
    /** The store. */
    public final w a_4;
    /** The path. */
    public final k_2 b;
    /** The query params (no ordering or limits are set here, so always the default). */
    public final j_2 c;

    public m_2(w store, k_2 path) {
        this.a_4 = store;
        this.b = path;
        this.c = j_2.a;
    }
}
