// Stand-in for Firebase Realtime Database's Repo (minified e.i.e.q.s.w): values kept in memory on this device, listeners told on the main thread.
package e.i.e.q.s;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import e.i.e.q.c_2;
import e.i.e.q.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class w {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<k_2, Object> values = new HashMap<>();
    private final Map<k_2, List<i_2>> listeners = new HashMap<>();

    /** The store for the database at the URL. */
    public static w a(FirebaseApp app, String url, h_2 database) {
        return new w();
    }

    /** Runs the step on the main thread, after what is running now. */
    public void l(Runnable step) {
        mainHandler.post(step);
    }

    /** Adds the registration at its query's path and tells it of the value there (null when none is stored). */
    public void a(i_2 registration) {
        k_2 path = registration.e().a;
        List<i_2> atPath = listeners.get(path);
        if (atPath == null) {
            atPath = new ArrayList<>();
            listeners.put(path, atPath);
        }
        atPath.add(registration);
        registration.d(new c_2(values.get(path)));
    }

    /** Stores the value at the path (null removes it) and tells the listeners there, on the main thread. */
    public void b(final k_2 path, final Object value) {
        l(new Runnable() {
            @Override
            public void run() {
                if (value == null) {
                    values.remove(path);
                } else {
                    values.put(path, value);
                }
                List<i_2> atPath = listeners.get(path);
                if (atPath != null) {
                    for (i_2 registration : atPath) {
                        registration.d(new c_2(value));
                    }
                }
            }
        });
    }
}
