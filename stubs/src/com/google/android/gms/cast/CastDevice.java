// Stand-in for the Cast SDK's CastDevice (the Cast framework is not served by any registry here):
// a receiver device. No device is ever found here, so none is ever created.
package com.google.android.gms.cast;

public class CastDevice {
    private final String mFriendlyName;

    CastDevice(String friendlyName) {
        mFriendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }
}
