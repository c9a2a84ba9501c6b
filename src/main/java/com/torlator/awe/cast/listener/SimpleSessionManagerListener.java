/*
 * Implements every SessionManagerListener callback for CastSession as an empty method, so a
 * subclass overrides only the session events it needs. Unlike CastApplicationConnectionListener,
 * no method is final and no event is forwarded anywhere.
 */
package com.torlator.awe.cast.listener;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

public class SimpleSessionManagerListener implements SessionManagerListener<CastSession> {
    /**
     * The String arguments are session ids, and the int arguments are error or suspend-reason
     * codes from the framework; the defaults ignore them.
     */
    @Override
    public void onSessionStarting(CastSession castSession) {

    }

    @Override
    public void onSessionStarted(CastSession castSession, String s) {

    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int i) {

    }

    @Override
    public void onSessionEnded(CastSession castSession, int i) {

    }

    @Override
    public void onSessionResumed(CastSession castSession, boolean b) {

    }

    @Override
    public void onSessionResuming(CastSession castSession, String s) {

    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int i) {

    }

    @Override
    public void onSessionSuspended(CastSession castSession, int i) {

    }

    @Override
    public void onSessionEnding(CastSession castSession) {

    }
}
