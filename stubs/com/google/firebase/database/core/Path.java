// Stand-in for Firebase Realtime Database's Path: slash-separated keys.
package com.google.firebase.database.core;

public class Path {
    private final String path;

    public Path(String path) {
        StringBuilder builder = new StringBuilder();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                builder.append('/').append(key);
            }
        }
        this.path = builder.toString();
    }

    /** Whether this is the root. */
    public boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    public String toString() {
        return path.isEmpty() ? "/" : path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && ((Path) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
