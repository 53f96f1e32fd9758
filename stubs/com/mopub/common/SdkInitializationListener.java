// Stand-in for MoPub's SdkInitializationListener (the type of initializeSdk's last argument).
package com.mopub.common;

public interface SdkInitializationListener {
}
