/*
 * Set of authentication state change listeners in which register, unregister and notify all lock
 * on the collection, so registration changes and broadcasts do not interleave across threads. A
 * null listener is rejected with NullPointerException by the Guava precondition.
 */
package com.syladex.awe.core.auth.collections;

import android.support.annotation.NonNull;

import com.syladex.awe.core.auth.authentication.AuthenticationState;
import com.syladex.awe.core.auth.authentication.AuthenticationStateChangeListener;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.Set;

public class AuthenticationStateChangeListenerCollection {

    /**
     * A HashSet, so registering the same listener twice keeps one entry, and the order of
     * notification is not fixed.
     */
    private Set<AuthenticationStateChangeListener> mAuthListeners = Sets.newHashSet();

    public synchronized void register(@NonNull AuthenticationStateChangeListener listener) {
        Preconditions.checkNotNull(listener);
        mAuthListeners.add(listener);
    }

    public synchronized void unregister(@NonNull AuthenticationStateChangeListener listener) {
        Preconditions.checkNotNull(listener);
        mAuthListeners.remove(listener);
    }

    /**
     * The lock is held while callbacks run. Because it is reentrant, a listener may unregister on
     * the same thread, but callbacks run one after another.
     */
    public synchronized void notify(@NonNull AuthenticationState authState) {
        // Iterate over a copy so listeners may unregister while being notified
        Set<AuthenticationStateChangeListener> listeners = Sets.newHashSet(mAuthListeners);
        for (AuthenticationStateChangeListener listener : listeners) {
            listener.onAuthenticationStateChange(authState);
        }
    }
}
