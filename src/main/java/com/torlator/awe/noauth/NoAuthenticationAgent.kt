/*
 * Answers every agent request at once, inside the request call, with fixed values: authentication
 * is unsupported, the state is unauthenticated, the provider is a default AuthProvider and the
 * user id is one constant. No listener is kept and no field holds state, so the cancel and
 * register/unregister methods have nothing to act on and do nothing. Callers asking for sign-in or
 * sign-out screens get null.
 */
package com.torlator.awe.noauth

import android.content.Context
import android.content.Intent

import com.syladex.awe.core.auth.AuthProvider
import com.syladex.awe.core.auth.authentication.AuthProviderRequestListener
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.auth.authentication.AuthenticationState
import com.syladex.awe.core.auth.authentication.AuthenticationStateChangeListener
import com.syladex.awe.core.auth.authentication.AuthenticationStateRequestListener
import com.syladex.awe.core.auth.authentication.AuthenticationUserIdRequestListener

/**
 * Empty stand-in for the authentication agent for projects that don't need to provide complex auth.
 *
 * You are encouraged to replace this with your own auth system as that is most likely why you are
 * using this.
 */
class NoAuthenticationAgent : AuthenticationAgent {

    companion object {
        /**
         * Every requestUserId caller gets this same private, unchanging id.
         */
        private val USER_ID = ""
    }

    override fun isAuthenticationSupported(): Boolean {
        return false
    }

    override fun requestAuthenticationState(listener: AuthenticationStateRequestListener) {
        // Built with false, which matches isAuthenticationSupported returning false.
        listener.onAuthenticationState(AuthenticationState(false))
    }

    override fun requestAuthProvider(listener: AuthProviderRequestListener) {
        // Each request gets a new default AuthProvider.
        listener.onReceiveAuthenticationProvider(AuthProvider())
    }

    override fun requestUserId(listener: AuthenticationUserIdRequestListener) {
        listener.onReceiveUserId(USER_ID)
    }

    /**
     * The listener was already called inside requestUserId, so no request is left to cancel.
     */
    override fun cancelRequest(listener: AuthenticationUserIdRequestListener) {
    }

    override fun cancelRequest(listener: AuthProviderRequestListener) {
    }

    override fun cancelRequest(listener: AuthenticationStateRequestListener) {
    }

    /**
     * The state never changes, so the listener is not kept and is never called.
     */
    override fun registerAuthenticationStateChangeListener(listener: AuthenticationStateChangeListener) {
    }

    override fun unregisterAuthenticationStateChangeListener(listener: AuthenticationStateChangeListener) {
    }

    /**
     * There is no sign-in activity, so callers must handle a null Intent.
     */
    override fun getAuthenticationActivityIntent(context: Context): Intent? {
        return null
    }

    override fun getDeauthenticationActivityIntent(context: Context): Intent? {
        return null
    }

}
