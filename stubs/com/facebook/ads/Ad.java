// Stand-in for Audience Network's Ad: what every ad (interstitial, banner, native) is, as its listeners receive it.
package com.facebook.ads;

public interface Ad {
}
