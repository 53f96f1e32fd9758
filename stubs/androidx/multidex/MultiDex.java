// Stand-in for AndroidX MultiDex (no jar on Maven Central): install(context) installs secondary dex files; this build has one dex, so there is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
