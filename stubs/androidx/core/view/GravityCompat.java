// Stand-in for AndroidX Core's GravityCompat (no jar on Maven Central): the START edge constant.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {

    public static final int START = Gravity.START;

    private GravityCompat() {
    }
}
