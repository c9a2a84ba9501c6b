// Stand-in for the IMA SDK's ImaSdkSettings (not served by any registry here): the SDK settings
// the app sets before making its ads loader.
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkSettings {

    private boolean debugMode;

    ImaSdkSettings() {}

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
