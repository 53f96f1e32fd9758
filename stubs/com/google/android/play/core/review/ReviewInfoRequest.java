// Stand-in for Play Core's review-info request, run over the review service's connection.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.TaskCompletionSource;

public class ReviewInfoRequest implements Runnable {

    public ReviewInfoRequest(ReviewService service, TaskCompletionSource failureSource, TaskCompletionSource source) {
    }

    @Override
    public void run() {
    }
}
