// Stand-in for Firebase Realtime Database's error (minified e.i.e.q.d_2), handed to a listener's cancel callback.
package e.i.e.q;

public class d_2 {
}
