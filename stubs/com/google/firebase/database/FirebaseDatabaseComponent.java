// Stand-in for Firebase Realtime Database's FirebaseDatabaseComponent: one database instance per URL.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabaseComponent {
    private final FirebaseApp app;
    private final Map<String, FirebaseDatabase> instances = new HashMap<>();

    public FirebaseDatabaseComponent(FirebaseApp app) {
        this.app = app;
    }

    /** The database instance for the URL, made on first request. */
    public synchronized FirebaseDatabase get(String repoInfo) {
        FirebaseDatabase instance = instances.get(repoInfo);
        if (instance == null) {
            instance = new FirebaseDatabase(app, repoInfo);
            instances.put(repoInfo, instance);
        }
        return instance;
    }
}
