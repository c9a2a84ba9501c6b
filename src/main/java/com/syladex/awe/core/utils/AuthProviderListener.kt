/*
 * Turns authentication state callbacks into two hooks for subclasses: an updated provider, or a
 * failure. request() asks for the current state and registers for later changes. Each state,
 * whether the first one or a later change, goes through onAuthState. An authenticated state
 * triggers a provider request, whose result or error reaches the hooks. An unauthenticated state
 * reports null directly. cancel() undoes the registration and both kinds of pending request.
 */
package com.syladex.awe.core.utils

import com.syladex.awe.core.auth.AuthProvider
import com.syladex.awe.core.auth.authentication.AuthProviderRequestException
import com.syladex.awe.core.auth.authentication.AuthProviderRequestListener
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.auth.authentication.AuthenticationState
import com.syladex.awe.core.auth.authentication.AuthenticationStateChangeListener
import com.syladex.awe.core.auth.authentication.AuthenticationStateRequestListener

/**
 * Combines the responses of registering for Authentication State changes and the AuthProvider request.
 */
internal abstract class AuthProviderListener(private val mAuthenticationAgent: AuthenticationAgent) : AuthenticationStateRequestListener, AuthenticationStateChangeListener, AuthProviderRequestListener {
    fun request() {
        mAuthenticationAgent.requestAuthenticationState(this)
        mAuthenticationAgent.registerAuthenticationStateChangeListener(this)
    }

    override fun onReceiveAuthenticationProvider(provider: AuthProvider) {
        onAuthProviderUpdated(provider)
    }

    override fun onAuthenticationProviderRequestFailed(error: AuthProviderRequestException) {
        onAuthProviderFailed(error)
    }

    override fun onAuthenticationState(state: AuthenticationState) {
        onAuthState(state)
    }

    override fun onAuthenticationStateChange(newState: AuthenticationState) {
        onAuthState(newState)
    }

    /**
     * Both the initial state and every later change come through here, so each authenticated state
     * starts a new provider request.
     */
    private fun onAuthState(state: AuthenticationState) {
        if (state.isAuthenticated) {
            mAuthenticationAgent.requestAuthProvider(this)
        } else {
            onAuthProviderUpdated(null)
        }
    }

    protected abstract fun onAuthProviderUpdated(authProvider: AuthProvider?)

    protected abstract fun onAuthProviderFailed(error: AuthProviderRequestException)

    fun cancel() {
        mAuthenticationAgent.unregisterAuthenticationStateChangeListener(this)
        // The casts choose which cancelRequest overload runs, since this object implements both
        // listener types.
        mAuthenticationAgent.cancelRequest(this as AuthenticationStateRequestListener)
        mAuthenticationAgent.cancelRequest(this as AuthProviderRequestListener)
    }
}
