// Stand-in for Play Core's review-info request (minified e.i.b.f.a.f.d_2), run over the service connection.
package e.i.b.f.a.f;

import e.i.b.f.a.h.n_2;

public class d_2 implements Runnable {

    public d_2(f_2 service, n_2 failureSource, n_2 source) {
    }

    @Override
    public void run() {
    }
}
