// Stand-in for Firebase Realtime Database's ValueEventListener.
package com.google.firebase.database;

public interface ValueEventListener {
    /** Called on the main thread with the value now stored at the listened path. */
    void onDataChange(DataSnapshot snapshot);

    /** Called on the main thread when the listener can no longer be served. */
    void onCancelled(DatabaseError error);
}
