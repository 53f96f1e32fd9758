// Stand-in for Firebase Realtime Database's DatabaseReference (minified e.i.e.q.f_2): a path in a store.
package e.i.e.q;

import e.i.e.q.s.k_2;
import e.i.e.q.s.w;

public class f_2 extends m_2 {
    public f_2(w store, k_2 path) {
        super(store, path);
    }
}
