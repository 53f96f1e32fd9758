// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: messages go to the device log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Logs the message. */
    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
