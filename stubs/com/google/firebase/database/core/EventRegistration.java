// Stand-in for Firebase Realtime Database's EventRegistration: a listener on a query.
package com.google.firebase.database.core;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.core.view.QuerySpec;

public abstract class EventRegistration {
    /** The zombie event manager it is filed with, once filed. */
    public ZombieEventManager listener;
    /** Set once it has been filed with the zombie event manager. */
    public boolean isUserInitiated;

    /** The same listener on another query. */
    public abstract EventRegistration clone(QuerySpec query);

    /** Its query. */
    public abstract QuerySpec getQuerySpec();

    /** Whether it was removed; listeners are never removed here. */
    public boolean isZombied() {
        return false;
    }

    /** Tells the listener of the value at its path. */
    public abstract void fireEvent(DataSnapshot snapshot);
}
