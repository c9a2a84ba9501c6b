// Stand-in for the Cast framework's SessionManager (not served by any registry here): no device is
// ever found, so there is never a current session and registered listeners never fire.
package com.google.android.gms.cast.framework;

import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private final CopyOnWriteArrayList<SessionManagerListener<?>> mListeners = new CopyOnWriteArrayList<>();
    private CastSession mCurrentCastSession;

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return mCurrentCastSession;
    }

    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        mListeners.addIfAbsent(listener);
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        mListeners.remove(listener);
    }

    public void endCurrentSession(boolean stopCasting) {
        mCurrentCastSession = null;
    }
}
