// Stand-in for Play Core's OnCompleteListener.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    /** Called with the task once it has completed. */
    void onComplete(Task<T> task);
}
