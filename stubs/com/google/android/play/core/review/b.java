// Stand-in for Play Core's review-flow result receiver (minified com.google.android.play.core.review.b): the review flow never starts here, so nothing is received.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.ResultReceiver;

import e.i.b.f.a.h.n_2;

public class b extends ResultReceiver {

    public b(Handler handler, n_2 source) {
        super(handler);
    }
}
