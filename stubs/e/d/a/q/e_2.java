// Stand-in for the image loader's request listener (minified e.d.a.q.e_2): hears of a failed (a) or finished (b) load; true means it handled the result itself.
package e.d.a.q;

public interface e_2 {

    boolean a(e.d.a.m.u.r exception, Object model, e.d.a.q.j.h_2 target, boolean isFirstResource);

    boolean b(Object resource, Object model, e.d.a.q.j.h_2 target, e.d.a.m.a dataSource, boolean isFirstResource);
}
