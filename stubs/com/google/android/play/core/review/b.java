// Stand-in for Play Core's review-flow result receiver (minified com.google.android.play.core.review.b): completes the flow's task.
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import e.i.b.f.a.h.n_2;

public class b extends ResultReceiver {
    private final n_2 source;

    public b(Handler handler, n_2 source) {
        super(handler);
        this.source = source;
    }

    /** The review flow has ended: its task completes. */
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.a(null);
    }
}
