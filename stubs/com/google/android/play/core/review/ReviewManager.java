// Stand-in for Play Core's ReviewManager: the review service and the main-thread handler for its results.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

public class ReviewManager {
    /** The review service. */
    public final ReviewService service;
    /** The handler the review flow's result arrives on. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManager(ReviewService service) {
        this.service = service;
    }
}
