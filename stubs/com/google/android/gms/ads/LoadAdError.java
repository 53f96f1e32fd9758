// Stand-in for Google Mobile Ads' LoadAdError: the error a load ends in (here always no fill, code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
