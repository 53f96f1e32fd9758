// Stand-in for Firebase Realtime Database's Repo: values kept in memory on this device, listeners told on the main thread.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Repo {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Path, Object> values = new HashMap<>();
    private final Map<Path, List<EventRegistration>> listeners = new HashMap<>();

    /** Runs the step on the main thread, after what is running now. */
    public void scheduleNow(Runnable step) {
        mainHandler.post(step);
    }

    /** Adds the registration at its query's path and tells it of the value there (null when none is stored). */
    public void addEventCallback(EventRegistration registration) {
        Path path = registration.getQuerySpec().path;
        List<EventRegistration> atPath = listeners.get(path);
        if (atPath == null) {
            atPath = new ArrayList<>();
            listeners.put(path, atPath);
        }
        atPath.add(registration);
        registration.fireEvent(new DataSnapshot(values.get(path)));
    }

    /** Stores the value at the path (null removes it) and tells the listeners there, on the main thread. */
    public void setValue(final Path path, final Object value) {
        scheduleNow(new Runnable() {
            @Override
            public void run() {
                if (value == null) {
                    values.remove(path);
                } else {
                    values.put(path, value);
                }
                List<EventRegistration> atPath = listeners.get(path);
                if (atPath != null) {
                    for (EventRegistration registration : atPath) {
                        registration.fireEvent(new DataSnapshot(value));
                    }
                }
            }
        });
    }
}
