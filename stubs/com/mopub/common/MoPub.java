// Stand-in for MoPub's MoPub (not rebuilt): there is no SDK to start.
package com.mopub.common;

import android.content.Context;

public class MoPub {

    /** Nothing to start. */
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
    }
}
