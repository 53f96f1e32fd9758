package app.ads;

import com.welvilix.calculatorvault.MainActivity;

import java.util.Objects;

public final class ReviewClearListener implements e.i.b.f.a.h.a {
    public final MainActivity activity;

    public final e.i.b.f.a.h.r requestTask;

    public ReviewClearListener(MainActivity mainActivity, e.i.b.f.a.h.r requestTask) {
        this.activity = mainActivity;
        this.requestTask = requestTask;
    }

    @Override
    public final void a(e.i.b.f.a.h.r task) {
        Objects.requireNonNull(activity);
        // Only requestTask is checked; the task passed to a() is ignored here.
        if (!requestTask.e()) {
            activity.reviewInfo = null;
        }
    }
}
