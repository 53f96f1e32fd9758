// Stand-in for Play Core's review-flow result receiver: the review flow never starts here, so nothing is received.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.play.core.tasks.TaskCompletionSource;

public class ReviewResultReceiver extends ResultReceiver {

    public ReviewResultReceiver(Handler handler, TaskCompletionSource source) {
        super(handler);
    }
}
