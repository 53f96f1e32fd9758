// Stand-in for Firebase Realtime Database's add-listener step (minified e.i.e.q.l_2), run by the store.
package e.i.e.q;

import e.i.e.q.s.i_2;

public class l_2 implements Runnable {
    private final m_2 query;
    private final i_2 registration;

    public l_2(m_2 query, i_2 registration) {
        this.query = query;
        this.registration = registration;
    }

    /** Adds the listener to the query's store, which calls it with the value now at its path. */
    @Override
    public void run() {
        query.a_4.a(registration);
    }
}
