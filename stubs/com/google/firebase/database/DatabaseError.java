// Stand-in for Firebase Realtime Database's DatabaseError, handed to a listener's cancel callback.
package com.google.firebase.database;

public class DatabaseError {
}
