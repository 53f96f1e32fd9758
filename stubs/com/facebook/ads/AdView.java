// Stand-in for Audience Network's AdView (not rebuilt): a banner view whose load ends in no fill, so it stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No ad server is reached, so nothing is loaded and the view stays empty. */
    public void loadAd() {
    }
}
