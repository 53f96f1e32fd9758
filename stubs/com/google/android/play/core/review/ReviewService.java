// Stand-in for Play Core's review service: no Play Store here, so it has no connection.
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.internal.PlayCoreLogger;

public class ReviewService {
    /** The logger of the review service. */
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    /** The connection to the Play Store's review service: null, since there is no Play Store here. */
    public final Connection connection;
    /** The package asking for a review. */
    public final String packageName;

    public ReviewService(Context context) {
        this.connection = null;
        this.packageName = context.getPackageName();
    }

    /** A connection to the review service, which runs requests against it. */
    public interface Connection {
        void run(Runnable request);
    }
}
