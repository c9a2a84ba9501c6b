package com.torlator.awe.cast.listener;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Reduces the session lifecycle to connected and disconnected callbacks. The overrides are final,
 * so subclasses can react only through the two abstract methods.
 */
public abstract class CastApplicationConnectionListener implements SessionManagerListener<CastSession> {

    @Override
    public final void onSessionResumed(CastSession session, boolean wasSuspended) {
        onApplicationConnected(session);
    }

    @Override
    public final void onSessionStarted(CastSession session, String sessionId) {
        onApplicationConnected(session);
    }

    @Override
    public final void onSessionStartFailed(CastSession session, int error) {
        onApplicationDisconnected(session);
    }

    @Override
    public final void onSessionEnded(CastSession session, int error) {
        onApplicationDisconnected(session);
    }

    @Override
    public final void onSessionResumeFailed(CastSession session, int error) {
        onApplicationDisconnected(session);
    }

    @Override
    public final void onSessionResuming(CastSession session, String sessionId) {
        // no op
    }

    @Override
    public final void onSessionStarting(CastSession session) {
        // no op
    }

    @Override
    public final void onSessionEnding(CastSession session) {
        // no op
    }

    @Override
    public final void onSessionSuspended(CastSession session, int reason) {
        // no op
    }

    /**
     * The session is in a connected state presumably with the application established
     * @param session the connected session
     */
    public abstract void onApplicationConnected(CastSession session);

    /**
     * The session is in a disconnected state
     * @param session the disconnected session
     */
    public abstract void onApplicationDisconnected(CastSession session);
}
