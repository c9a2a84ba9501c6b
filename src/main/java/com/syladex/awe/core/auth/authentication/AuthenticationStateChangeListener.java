package com.syladex.awe.core.auth.authentication;

/**
 * Listener object for {@link AuthenticationAgent#registerAuthenticationStateChangeListener(AuthenticationStateChangeListener)} to be notified when the
 * authentication state can informed in real time.  For example, if the user's auth is revoked or times out.
 */
public interface AuthenticationStateChangeListener {
    /**
     * Called after an authentication state change has occurred.
     * @param authState The new Auth State.
     */
    void onAuthenticationStateChange(AuthenticationState authState);
}
