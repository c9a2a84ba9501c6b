// Stand-in for the Cast SDK's Cast API holder (the Cast framework is not served by any registry
// here): only the callback that receives custom channel messages of a session.
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }
}
