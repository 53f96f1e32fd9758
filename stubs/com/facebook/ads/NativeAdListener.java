// Stand-in for Audience Network's NativeAdListener: the ad events plus the media download.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
