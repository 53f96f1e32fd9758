package app.ads;

import android.content.Intent;

import com.welvilix.calculatorvault.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewRequestListener implements e.i.b.f.a.h.a {
    public final MainActivity activity;

    public final e.i.b.f.a.h.r requestTask;

    public ReviewRequestListener(MainActivity mainActivity, e.i.b.f.a.h.r requestTask) {
        this.activity = mainActivity;
        this.requestTask = requestTask;
    }

    @Override
    public final void a(e.i.b.f.a.h.r task) {
        Objects.requireNonNull(activity);
        // When task.e() is false nothing happens, and the activity's reviewInfo keeps its previous
        // value.
        if (task.e()) {
            // Stored on the activity so ReviewClearListener can null it later.
            ReviewInfo reviewInfo = activity.reviewInfo = (ReviewInfo) task.d();
            e.i.b.f.a.f.a reviewManager = activity.reviewManager;
            Objects.requireNonNull(reviewManager);
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            e.i.b.f.a.h.n_2 completionSource = new e.i.b.f.a.h.n_2<>();
            // The receiver is bound to completionSource, and ReviewClearListener is registered on
            // that source's task below.
            intent.putExtra("result_receiver", new com.google.android.play.core.review.b(reviewManager.b, completionSource));
            activity.startActivity(intent);
            e.i.b.f.a.h.r flowTask = completionSource.a;
            ReviewClearListener clearListener = new ReviewClearListener(activity, requestTask);
            Objects.requireNonNull(flowTask);
            // The clear listener is registered only after startActivity has been called.
            flowTask.b.a(new e.i.b.f.a.h.g_2<>(e.i.b.f.a.h.e_2.a, clearListener));
            flowTask.c();
        }
    }
}
