// Stand-in for Play Core's review-info request (minified e.i.b.f.a.f.d_2), run over the service connection.
package e.i.b.f.a.f;

import e.i.b.f.a.h.n_2;

public class d_2 implements Runnable {
    private final n_2 source;

    public d_2(f_2 service, n_2 failureSource, n_2 source) {
        this.source = source;
    }

    /** No review service answers here, so the request fails. */
    @Override
    public void run() {
        source.a.b(new c_2());
    }
}
