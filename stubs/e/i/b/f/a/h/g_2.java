// Stand-in for Play Core's listener entry (minified e.i.b.f.a.h.g_2): a completion listener and the executor it runs on.
package e.i.b.f.a.h;

import java.util.concurrent.Executor;

public class g_2<T> {
    private final Executor executor;
    private final a<T> listener;

    public g_2(Executor executor, a<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Runs the listener with the completed task on the executor. */
    void a(final r<T> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(task);
            }
        });
    }
}
