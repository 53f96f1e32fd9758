// Stand-in for Firebase Realtime Database's ValueEventRegistration.
package com.google.firebase.database.core;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QuerySpec;

/**
 * Equality here is by identity, while the Firebase class counts registrations with the same
 * listener, repo and query as equal.
 */
public class ValueEventRegistration extends EventRegistration {
    private final Repo repo;
    private final ValueEventListener eventListener;
    private final QuerySpec query;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, QuerySpec query) {
        this.repo = repo;
        this.eventListener = listener;
        this.query = query;
    }

    @Override
    public EventRegistration clone(QuerySpec query) {
        return new ValueEventRegistration(repo, eventListener, query);
    }

    @Override
    public QuerySpec getQuerySpec() {
        return query;
    }

    @Override
    public void fireEvent(DataSnapshot snapshot) {
        eventListener.onDataChange(snapshot);
    }
}
