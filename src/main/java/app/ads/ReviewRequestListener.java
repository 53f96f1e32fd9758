/*
 * Runs when the in-app review request task completes. On success it stores the ReviewInfo on
 * MainActivity and starts the Play Core review dialog directly, by launching
 * PlayCoreDialogWrapperActivity with the review's pending intent. A ReviewResultReceiver completes
 * a fresh task when the dialog reports back. A ReviewClearListener attached to that task then
 * decides whether reviewInfo is kept.
 */
package app.ads;

import android.content.Intent;

import com.welvilix.calculatorvault.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewResultReceiver;
import com.google.android.play.core.tasks.CompletionListenerEntry;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.android.play.core.tasks.TaskExecutors;

import java.util.Objects;

public final class ReviewRequestListener implements OnCompleteListener {
    public final MainActivity activity;

    public final Task requestTask;

    public ReviewRequestListener(MainActivity mainActivity, Task requestTask) {
        this.activity = mainActivity;
        this.requestTask = requestTask;
    }

    @Override
    public final void onComplete(Task task) {
        Objects.requireNonNull(activity);
        // When task.isSuccessful() is false nothing happens, and the activity's reviewInfo keeps its
        // previous value.
        if (task.isSuccessful()) {
            // The result is stored on the activity before the dialog starts; ReviewClearListener
            // may set it to null later.
            ReviewInfo reviewInfo = activity.reviewInfo = (ReviewInfo) task.getResult();
            ReviewManager reviewManager = activity.reviewManager;
            Objects.requireNonNull(reviewManager);
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
            // Passes this window's current system UI visibility flags along with the request.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            // reviewManager.handler delivers the dialog's result to the receiver, which completes
            // completionSource and with it flowTask.
            intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, completionSource));
            activity.startActivity(intent);
            Task flowTask = completionSource.task;
            ReviewClearListener clearListener = new ReviewClearListener(activity, requestTask);
            Objects.requireNonNull(flowTask);
            // The listener is queued to run on the main thread, and flushListeners() runs it right
            // away if flowTask has already completed.
            flowTask.listenerQueue.add(new CompletionListenerEntry<>(TaskExecutors.MAIN_THREAD, clearListener));
            flowTask.flushListeners();
        }
    }
}
