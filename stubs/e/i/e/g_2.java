// Stand-in for Firebase's FirebaseApp (minified e.i.e.g_2): the app's options, read from the string resources it ships.
package e.i.e;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    private static g_2 instance;

    /** The app's options. */
    public final Options c;
    /** The components the app provides (the Realtime Database's). */
    public final Components d;

    private g_2(Context context) {
        c = new Options(context);
        d = new Components();
        d.types.put(e.i.e.q.i_2.class, new e.i.e.q.i_2(this));
    }

    /** Sets up the default app from the context's resources, once; later calls return the same app. */
    public static synchronized g_2 e(Context context) {
        if (instance == null) {
            instance = new g_2(context.getApplicationContext());
        }
        return instance;
    }

    /** The default app, set up by e(context). */
    public static synchronized g_2 b() {
        if (instance == null) {
            throw new IllegalStateException("The default app is not set up yet: call e(context) first.");
        }
        return instance;
    }

    /** Checks that the app may be used; an app here is never deleted, so it always may. */
    public void a() {
    }

    /** The options, from the string resources named firebase_database_url and project_id (null when absent). */
    public static class Options {
        /** The Realtime Database URL. */
        public final String c;
        /** The project id. */
        public final String g;

        Options(Context context) {
            c = readString(context, "firebase_database_url");
            g = readString(context, "project_id");
        }

        private static String readString(Context context, String name) {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            return id == 0 ? null : context.getResources().getString(id);
        }
    }

    /** The components, by type. */
    public static class Components {
        final Map<Class<?>, Object> types = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(types.get(type));
        }
    }
}
