// Stand-in for the Cast framework's CastSession (not served by any registry here): a session with
// a receiver. No device is ever found here, so the session manager never creates one.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class CastSession {
    private final CastDevice mCastDevice;
    private final RemoteMediaClient mRemoteMediaClient;
    private final Map<String, Cast.MessageReceivedCallback> mMessageReceivedCallbacks = new HashMap<>();

    CastSession(CastDevice castDevice, RemoteMediaClient remoteMediaClient) {
        mCastDevice = castDevice;
        mRemoteMediaClient = remoteMediaClient;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public CastDevice getCastDevice() {
        return mCastDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return mRemoteMediaClient;
    }

    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
        mMessageReceivedCallbacks.put(namespace, callback);
    }

    public void removeMessageReceivedCallbacks(String namespace) {
        mMessageReceivedCallbacks.remove(namespace);
    }

    /**
     * Not connected to any receiver application, so the message is refused.
     */
    public PendingResult<Status> sendMessage(String namespace, String message) {
        return PendingResults.immediatePendingResult(new Status(CastStatusCodes.APPLICATION_NOT_RUNNING));
    }
}
