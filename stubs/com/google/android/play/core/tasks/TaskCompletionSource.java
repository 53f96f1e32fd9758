// Stand-in for Play Core's task completion source: the side that completes its task.
package com.google.android.play.core.tasks;

public class TaskCompletionSource<T> {
    /** The task this source completes. */
    public final Task<T> task = new Task<>();
}
