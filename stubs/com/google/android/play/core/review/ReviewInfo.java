// Stand-in for Play Core's ReviewInfo: the intent that starts the review flow.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    private final PendingIntent confirmationIntent;

    public ReviewInfo(PendingIntent confirmationIntent) {
        this.confirmationIntent = confirmationIntent;
    }

    /** The intent that starts the review flow. */
    public PendingIntent getPendingIntent() {
        return confirmationIntent;
    }
}
