// Stand-in for Firebase Realtime Database's Utilities: URL parsing and assertions.
package com.google.firebase.database.core.utilities;

import android.net.Uri;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;

public class Utilities {

    /** Splits a database URL into its root (scheme and host) and the path after it. */
    public static ParsedUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new DatabaseException("Not a database URL: " + url);
        }
        String path = uri.getPath();
        return new ParsedUrl(uri.getScheme() + "://" + uri.getAuthority(), new Path(path == null ? "" : path));
    }

    /** Throws AssertionError with the message when the condition is false. */
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("Assertion failed: " + message);
        }
    }
}
