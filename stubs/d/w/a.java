// Stand-in for MultiDex (minified d.w.a, no jar on Maven Central): e(context) installs secondary dex files; this build has one dex, so there is nothing to install.
package d.w;

import android.content.Context;

public final class a {

    private a() {
    }

    public static void e(Context context) {
    }
}
