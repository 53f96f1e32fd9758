// Stand-in for Firebase Realtime Database's app component (minified e.i.e.q.i_2): one database instance per URL.
package e.i.e.q;

import e.i.e.g_2;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private final g_2 app;
    private final Map<String, h_2> instances = new HashMap<>();

    public i_2(g_2 app) {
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
