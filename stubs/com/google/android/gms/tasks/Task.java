// Stand-in for Google Play services' Task: the outcome of an operation, told to its listeners on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;

    /** A task that has completed successfully with the result (see Tasks.forResult). */
    Task(TResult result) {
        this.result = result;
    }

    /**
     * Calls the listener on the main thread, posted, since the task has completed. The activity is not
     * tracked: the listener still runs after the activity stops.
     */
    public Task<TResult> addOnCompleteListener(Activity activity, final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }
}
