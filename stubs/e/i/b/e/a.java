// Stand-in for Play Core's component helper (minified e.i.b.e.a): sets a component's enabled state.
package e.i.b.e;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class a {

    /** Sets the component's enabled state (a PackageManager.COMPONENT_ENABLED_STATE_ value), keeping the app running. */
    public static void T(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
