// Stand-in for Play Core's component helper: sets a component's enabled state.
package com.google.android.play.core.internal;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class PackageManagerHelper {

    /** Sets the component's enabled state (a PackageManager.COMPONENT_ENABLED_STATE_ value), keeping the app running. */
    public static void setComponentEnabledSetting(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
