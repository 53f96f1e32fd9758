// Stand-in for MultiDexApplication (minified d.w.b, no jar on Maven Central): the framework Application (one dex, nothing to install).
package d.w;

import android.app.Application;

public class b extends Application {
}
