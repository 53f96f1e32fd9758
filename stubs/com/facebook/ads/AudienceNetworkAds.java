// Stand-in for Audience Network's AudienceNetworkAds (not rebuilt): there is no SDK to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
