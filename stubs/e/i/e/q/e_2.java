// Stand-in for Firebase Realtime Database's DatabaseException (minified e.i.e.q.e_2).
package e.i.e.q;

public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
