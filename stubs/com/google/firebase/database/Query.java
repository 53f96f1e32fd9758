// Stand-in for Firebase Realtime Database's Query: a path in a repo, with its (default) query params.
package com.google.firebase.database;

import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

public class Query {
    /** The repo. */
    public final Repo repo;
    /** The path. */
    public final Path path;
    /** The query params (no ordering or limits are set here, so always the default). */
    public final QueryParams params;

    public Query(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
        this.params = QueryParams.DEFAULT_PARAMS;
    }

    /** The add-listener step, run by the repo. */
    public static class AddEventCallback implements Runnable {
        private final Query query;
        private final EventRegistration registration;

        public AddEventCallback(Query query, EventRegistration registration) {
            this.query = query;
            this.registration = registration;
        }

        /** Adds the listener to the query's repo, which calls it with the value now at its path. */
        @Override
        public void run() {
            query.repo.addEventCallback(registration);
        }
    }
}
