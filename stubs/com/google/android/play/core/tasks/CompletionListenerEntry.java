// Stand-in for Play Core's listener entry: a completion listener and the executor it runs on.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class CompletionListenerEntry<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public CompletionListenerEntry(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Runs the listener with the completed task on the executor. */
    void onComplete(final Task<T> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(task);
            }
        });
    }
}
