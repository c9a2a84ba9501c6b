package com.syladex.awe.core.auth.authentication;

/**
 * Listener object for {@link AuthenticationAgent#requestAuthenticationState(AuthenticationStateRequestListener)} to be notified when the
 * authentication state can be determined.
 */
public interface AuthenticationStateRequestListener {
    /**
     * Per the agent contract, only an authenticated or unauthenticated state arrives here, never a
     * failure.
     */
    void onAuthenticationState(AuthenticationState authState);
}
