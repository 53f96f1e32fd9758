// Stand-in for AndroidX Core's ViewCompat (minified d.j.j.p_2, no jar on Maven Central): k reads and y sets a view's elevation.
package d.j.j;

import android.view.View;

public class p_2 {

    public static float k(View view) {
        return view.getElevation();
    }

    public static void y(View view, float elevation) {
        view.setElevation(elevation);
    }
}
