// Stand-in for Firebase's FirebaseApp: the app's options, read from the string resources it ships.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.database.FirebaseDatabaseComponent;

public class FirebaseApp {
    private static FirebaseApp instance;

    /** The app's options. */
    public final FirebaseOptions options;
    /** The components the app provides (the Realtime Database's). */
    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        options = new FirebaseOptions(context);
        componentRuntime = new ComponentRuntime();
        componentRuntime.types.put(FirebaseDatabaseComponent.class, new FirebaseDatabaseComponent(this));
    }

    /** Sets up the default app from the context's resources, once; later calls return the same app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    /** The default app, set up by initializeApp(context). */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The default app is not set up yet: call initializeApp(context) first.");
        }
        return instance;
    }

    /** Checks that the app may be used; an app here is never deleted, so it always may. */
    public void checkNotDeleted() {
    }
}
