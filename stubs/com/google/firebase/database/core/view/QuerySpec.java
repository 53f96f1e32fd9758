// Stand-in for Firebase Realtime Database's QuerySpec: a path and its query params.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

public class QuerySpec {
    /** The path. */
    public final Path path;
    private final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    /** The default query (whole value) at the path. */
    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, QueryParams.DEFAULT_PARAMS);
    }

    /** Whether this query has the default params. */
    public boolean isDefault() {
        return params == QueryParams.DEFAULT_PARAMS;
    }
}
