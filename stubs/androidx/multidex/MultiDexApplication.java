// Stand-in for AndroidX MultiDexApplication (no jar on Maven Central): the framework Application (one dex, nothing to install).
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
