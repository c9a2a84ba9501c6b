/*
 * Holds a single authenticated flag, set once in the constructor and handed to state request and
 * state change listeners.
 */
package com.syladex.awe.core.auth.authentication;

import com.google.common.base.MoreObjects;

public class AuthenticationState {

    private boolean mIsAuthenticated;

    public AuthenticationState(boolean isAuthenticated) {
        mIsAuthenticated = isAuthenticated;
    }

    public boolean isAuthenticated() {
        return mIsAuthenticated;
    }

    @Override
    public String toString() {
        // For a true flag this prints AuthenticationState{isAuthenticated=true}.
        return MoreObjects.toStringHelper(this)
                .add("isAuthenticated", mIsAuthenticated)
                .toString();
    }
}
