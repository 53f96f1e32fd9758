// Stand-in for Firebase Realtime Database's QueryParams: no ordering or limits.
package com.google.firebase.database.core.view;

public class QueryParams {
    /** The default params: the whole value at a path. */
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();
}
