/*
 * Completion listener attached to the in-app review flow's task. When the flow ends, it drops
 * MainActivity.reviewInfo if the earlier request task failed, and otherwise keeps it.
 */
package app.ads;

import com.welvilix.calculatorvault.MainActivity;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Objects;

public final class ReviewClearListener implements OnCompleteListener {
    public final MainActivity activity;

    public final Task requestTask;

    public ReviewClearListener(MainActivity mainActivity, Task requestTask) {
        this.activity = mainActivity;
        this.requestTask = requestTask;
    }

    @Override
    public final void onComplete(Task task) {
        // Throws NullPointerException at once if the listener was built without an activity.
        Objects.requireNonNull(activity);
        // Only requestTask is checked; the task passed to onComplete() is ignored here.
        if (!requestTask.isSuccessful()) {
            activity.reviewInfo = null;
        }
    }
}
