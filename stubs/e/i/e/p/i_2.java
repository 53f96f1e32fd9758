// Stand-in for Firebase Crashlytics (minified e.i.e.p.i_2): messages go to the device log.
package e.i.e.p;

import android.util.Log;

public class i_2 {
    private static final i_2 INSTANCE = new i_2();

    public static i_2 a() {
        return INSTANCE;
    }

    /** Logs the message. */
    public void b(String message) {
        Log.i("Crashlytics", message);
    }
}
