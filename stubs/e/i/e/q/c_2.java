// Stand-in for Firebase Realtime Database's data snapshot (minified e.i.e.q.c_2): the value at one path.
package e.i.e.q;

public class c_2 {
    private final Object value;

    public c_2(Object value) {
        this.value = value;
    }

    /** The value stored at the path, or null when nothing is stored there. */
    public Object b() {
        return value;
    }
}
