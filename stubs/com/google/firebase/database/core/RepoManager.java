// Stand-in for Firebase Realtime Database's RepoManager: makes the repo of a database.
package com.google.firebase.database.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

public class RepoManager {

    /** The repo for the database at the URL. */
    public static Repo createRepo(FirebaseApp app, String repoInfo, FirebaseDatabase database) {
        return new Repo();
    }
}
