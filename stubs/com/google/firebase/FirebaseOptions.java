// Stand-in for Firebase's FirebaseOptions: the app's options, from the string resources named firebase_database_url and project_id (null when absent).
package com.google.firebase;

import android.content.Context;

public class FirebaseOptions {
    /** The Realtime Database URL. */
    public final String databaseUrl;
    /** The project id. */
    public final String projectId;

    FirebaseOptions(Context context) {
        databaseUrl = readString(context, "firebase_database_url");
        projectId = readString(context, "project_id");
    }

    private static String readString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getResources().getString(id);
    }
}
