// Stand-in for Firebase Realtime Database's utilities (minified e.i.e.q.s.x0.j_2): URL parsing and assertions.
package e.i.e.q.s.x0;

import android.net.Uri;

import e.i.e.q.e_2;
import e.i.e.q.s.k_2;

public class j_2 {

    /** Splits a database URL into its root (scheme and host) and the path after it. */
    public static f_2 c(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new e_2("Not a database URL: " + url);
        }
        String path = uri.getPath();
        return new f_2(uri.getScheme() + "://" + uri.getAuthority(), new k_2(path == null ? "" : path));
    }

    /** Throws AssertionError with the message when the condition is false. */
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("Assertion failed: " + message);
        }
    }
}
