// Stand-in for Firebase Realtime Database's Validation: checks path strings.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;

public class Validation {

    /** Throws when the path holds a character a database path may not hold (. # $ [ ] or a control character). */
    public static void validateRootPathString(String path) {
        for (int i = 0; i < path.length(); i++) {
            char ch = path.charAt(i);
            if (ch == '.' || ch == '#' || ch == '$' || ch == '[' || ch == ']' || ch < 0x20 || ch == 0x7f) {
                throw new DatabaseException("A database path may not hold '" + ch + "': " + path);
            }
        }
    }
}
