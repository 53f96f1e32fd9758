// Stand-in for Play Core's task completion source (minified e.i.b.f.a.h.n_2): the side that completes its task.
package e.i.b.f.a.h;

public class n_2<T> {
    /** The task this source completes. */
    public final r<T> a = new r<>();
}
