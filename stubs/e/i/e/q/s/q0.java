// Stand-in for Firebase Realtime Database's value-event registration (minified e.i.e.q.s.q0).
package e.i.e.q.s;

import e.i.e.q.c_2;
import e.i.e.q.o_2;

public class q0 extends i_2 {
    private final w store;
    private final o_2 listener;
    private final e.i.e.q.s.y0.k_2 query;

    public q0(w store, o_2 listener, e.i.e.q.s.y0.k_2 query) {
        this.store = store;
        this.listener = listener;
        this.query = query;
    }

    @Override
    public i_2 a(e.i.e.q.s.y0.k_2 query) {
        return new q0(store, listener, query);
    }

    @Override
    public e.i.e.q.s.y0.k_2 e() {
        return query;
    }

    @Override
    public void d(c_2 snapshot) {
        listener.a(snapshot);
    }
}
