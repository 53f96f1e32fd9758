// Stand-in for Play Core's Task: a result or an exception, told to the listeners queued in listenerQueue.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    /** The listeners waiting for completion. */
    public final ListenerQueue<T> listenerQueue = new ListenerQueue<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** Completes the task with the exception. */
    public synchronized void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
        flushListeners();
    }

    /** Once complete, hands the task to each queued listener (each only once). */
    public void flushListeners() {
        List<CompletionListenerEntry<T>> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            ready = listenerQueue.takeAll();
        }
        for (CompletionListenerEntry<T> entry : ready) {
            entry.onComplete(this);
        }
    }

    /** The result; throws when the task failed or has not completed. */
    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Whether the task completed with a result. */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public static class ListenerQueue<T> {
        private final List<CompletionListenerEntry<T>> entries = new ArrayList<>();

        /** Queues the entry until the task completes. */
        public synchronized void add(CompletionListenerEntry<T> entry) {
            entries.add(entry);
        }

        synchronized List<CompletionListenerEntry<T>> takeAll() {
            List<CompletionListenerEntry<T>> taken = new ArrayList<>(entries);
            entries.clear();
            return taken;
        }
    }
}
