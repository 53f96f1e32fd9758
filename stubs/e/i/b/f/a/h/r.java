// Stand-in for Play Core's Task (minified e.i.b.f.a.h.r): a result or an exception, told to the listeners queued in b.
package e.i.b.f.a.h;

import java.util.ArrayList;
import java.util.List;

public class r<T> {
    /** The listeners waiting for completion. */
    public final Listeners<T> b = new Listeners<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** Completes the task with the exception. */
    public synchronized void b(Exception exception) {
        this.exception = exception;
        this.complete = true;
        c();
    }

    /** Once complete, hands the task to each queued listener (each only once). */
    public void c() {
        List<g_2<T>> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            ready = b.takeAll();
        }
        for (g_2<T> entry : ready) {
            entry.a(this);
        }
    }

    /** The result; throws when the task failed or has not completed. */
    public synchronized T d() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Whether the task completed with a result. */
    public synchronized boolean e() {
        return complete && exception == null;
    }

    public static class Listeners<T> {
        private final List<g_2<T>> entries = new ArrayList<>();

        /** Queues the entry until the task completes. */
        public synchronized void a(g_2<T> entry) {
            entries.add(entry);
        }

        synchronized List<g_2<T>> takeAll() {
            List<g_2<T>> taken = new ArrayList<>(entries);
            entries.clear();
            return taken;
        }
    }
}
