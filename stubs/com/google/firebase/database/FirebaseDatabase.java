// Stand-in for Firebase Realtime Database's FirebaseDatabase: the database instance for one database URL.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

public class FirebaseDatabase {
    /** The database URL. */
    public final String repoInfo;
    /** The app it belongs to. */
    public final FirebaseApp app;
    /** The in-memory repo, made on first use (see RepoManager.createRepo). */
    public Repo repo;

    public FirebaseDatabase(FirebaseApp app, String repoInfo) {
        this.app = app;
        this.repoInfo = repoInfo;
    }
}
