// Stand-in for Firebase Realtime Database's ParsedUrl: the database's root URL and the path after it.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public class ParsedUrl {
    /** The database's root URL (scheme and host). */
    public final String repoInfo;
    /** The path after the host. */
    public final Path path;

    public ParsedUrl(String repoInfo, Path path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
