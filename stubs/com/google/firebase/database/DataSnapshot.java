// Stand-in for Firebase Realtime Database's DataSnapshot: the value at one path.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value stored at the path, or null when nothing is stored there. */
    public Object getValue() {
        return value;
    }
}
