// Stand-in for Play Core's task completion listener (minified e.i.b.f.a.h.a).
package e.i.b.f.a.h;

public interface a<T> {
    /** Called with the task once it has completed. */
    void a(r<T> task);
}
