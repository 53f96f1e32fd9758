// Stand-in for Firebase Realtime Database's event registration (minified e.i.e.q.s.i_2): a listener on a query.
package e.i.e.q.s;

import e.i.e.q.c_2;

public abstract class i_2 {
    /** The registrar it is filed with, once filed. */
    public u0 b;
    /** Set once it has been filed with the registrar. */
    public boolean c;

    /** The same listener on another query. */
    public abstract i_2 a(e.i.e.q.s.y0.k_2 query);

    /** Its query. */
    public abstract e.i.e.q.s.y0.k_2 e();

    /** Whether it was removed; listeners are never removed here. */
    public boolean g() {
        return false;
    }

    /** Tells the listener of the value at its path. */
    public abstract void d(c_2 snapshot);
}
