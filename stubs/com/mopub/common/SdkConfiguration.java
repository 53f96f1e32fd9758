// Stand-in for MoPub's SdkConfiguration: built from an ad unit, which nothing reads here.
package com.mopub.common;

public class SdkConfiguration {

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
