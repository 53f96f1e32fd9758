// Stand-in for AndroidX Core's ActivityCompat (no jar on Maven Central): the permission request through the framework Activity.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
