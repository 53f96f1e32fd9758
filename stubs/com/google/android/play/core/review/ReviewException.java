// Stand-in for Play Core's ReviewException: the review service is unavailable.
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    public ReviewException() {
        super("In-app review is unavailable: no Play Store on this device");
    }
}
