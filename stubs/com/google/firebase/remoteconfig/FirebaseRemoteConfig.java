// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: no server holds values here, so each key answers "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    /** Fetch and activate: there is no server, so the task completes at once with false (nothing new activated). */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The value of the key: "" since no value was ever fetched. */
    public String getString(String key) {
        return "";
    }
}
