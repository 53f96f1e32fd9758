// Stand-in for Firebase Realtime Database's ZombieEventManager: event registrations by key.
package com.google.firebase.database.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZombieEventManager {
    public static final ZombieEventManager defaultInstance = new ZombieEventManager();

    /** The registrations filed under each registration key; guarded by itself. */
    public final Map<EventRegistration, List<EventRegistration>> globalEventRegistrations = new HashMap<>();
}
