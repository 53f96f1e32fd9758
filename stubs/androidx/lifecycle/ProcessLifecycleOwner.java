// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner (lifecycle-process, no jar on Maven Central): sInstance.mRegistry.addObserver(observer) registers an observer whose @OnLifecycleEvent methods run when the app's first activity starts (ON_START) and its last one stops (ON_STOP).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner {

    /** The process's lifecycle owner. */
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    /** Its registry: addObserver(observer) adds an observer. */
    public final Registry mRegistry = new Registry();

    private ProcessLifecycleOwner() {
    }

    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        private final List<LifecycleObserver> observers = new ArrayList<>();
        private Application application;
        private int startedActivities;

        /** Adds an observer; it hears ON_START at once when an activity is already started. */
        public void addObserver(LifecycleObserver observer) {
            if (application == null) {
                application = currentApplication();
                application.registerActivityLifecycleCallbacks(this);
            }
            observers.add(observer);
            // A late observer hears only ON_START here. AndroidX's registry would send ON_CREATE
            // first, and its process owner also sends ON_CREATE, ON_RESUME and ON_PAUSE, which
            // this stub never sends.
            if (startedActivities > 0) {
                dispatch(observer, Lifecycle.Event.ON_START);
            }
        }

        private static Application currentApplication() {
            try {
                return (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application to observe", e);
            }
        }

        private static void dispatch(LifecycleObserver observer, Lifecycle.Event event) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                // This stub skips any method that takes parameters, unlike AndroidX, where an
                // @OnLifecycleEvent method may take the LifecycleOwner.
                if (annotation != null && method.getParameterTypes().length == 0
                        && (annotation.value() == event || annotation.value() == Lifecycle.Event.ON_ANY)) {
                    try {
                        method.invoke(observer);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException("Failed to call observer method", e.getCause());
                    }
                }
            }
        }

        private void dispatchAll(Lifecycle.Event event) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                dispatch(observer, event);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            if (startedActivities == 1) {
                dispatchAll(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0) {
                startedActivities--;
                if (startedActivities == 0) {
                    // ON_STOP goes out at once here. AndroidX waits a short delay after the last
                    // activity stops, so a configuration change sends no stop.
                    dispatchAll(Lifecycle.Event.ON_STOP);
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
