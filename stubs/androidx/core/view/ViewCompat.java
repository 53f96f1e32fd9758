// Stand-in for AndroidX Core's ViewCompat (no jar on Maven Central): getElevation reads and setElevation sets a view's elevation.
package androidx.core.view;

import android.view.View;

public class ViewCompat {

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
