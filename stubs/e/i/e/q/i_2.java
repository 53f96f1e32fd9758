// Stand-in for Firebase Realtime Database's app component (minified e.i.e.q.i_2): one database instance per URL.
package e.i.e.q;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private final FirebaseApp app;
    private final Map<String, h_2> instances = new HashMap<>();

    public i_2(FirebaseApp app) {
        this.app = app;
    }

    /** The database instance for the URL, made on first request. */
    public synchronized h_2 a(String url) {
        h_2 instance = instances.get(url);
        if (instance == null) {
            instance = new h_2(app, url);
            instances.put(url, instance);
        }
        return instance;
    }
}
