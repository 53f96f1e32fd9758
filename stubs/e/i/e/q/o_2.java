// Stand-in for Firebase Realtime Database's value-event listener (minified e.i.e.q.o_2).
package e.i.e.q;

public interface o_2 {
    /** Data change: called on the main thread with the value now stored at the listened path. */
    void a(c_2 snapshot);

    /** Cancel: called on the main thread when the listener can no longer be served. */
    void b(d_2 error);
}
