// Stand-in for Google Mobile Ads' NativeAdOptions (not rebuilt): holds the options set on it.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public final VideoOptions videoOptions;
    public final boolean customMuteThisAdRequested;

    NativeAdOptions(VideoOptions videoOptions, boolean customMuteThisAdRequested) {
        this.videoOptions = videoOptions;
        this.customMuteThisAdRequested = customMuteThisAdRequested;
    }

    public static class Builder {
        private VideoOptions videoOptions;
        private boolean customMuteThisAdRequested;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requested) {
            this.customMuteThisAdRequested = requested;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions, customMuteThisAdRequested);
        }
    }
}
