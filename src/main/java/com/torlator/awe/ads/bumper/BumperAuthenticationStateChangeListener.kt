/*
 * Keeps the bumper flag tied to sign-in. Once the application loads, the listener registers with
 * the authentication agent after a main-thread check. Any change to an unauthenticated state
 * resets the play-bumper flag, so shouldPlayBumper returns true again. It unregisters when the
 * application terminates.
 */
package com.torlator.awe.ads.bumper

import android.app.Application

import com.torlator.awe.app.ApplicationComponent
import com.syladex.awe.android.util.Threads
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.auth.authentication.AuthenticationState
import com.syladex.awe.core.auth.authentication.AuthenticationStateChangeListener

class BumperAuthenticationStateChangeListener(private val authenticationAgent: AuthenticationAgent,
                                              private val bumperOption: BumperOption) : ApplicationComponent, AuthenticationStateChangeListener {

    override fun onApplicationLoaded(application: Application) {
        Threads.assertMainThread()
        authenticationAgent.registerAuthenticationStateChangeListener(this)
    }

    override fun onApplicationTerminated() {
        authenticationAgent.unregisterAuthenticationStateChangeListener(this)
    }

    override fun onAuthenticationStateChange(newState: AuthenticationState) {
        // Authenticated states leave the flag as it is.
        if (!newState.isAuthenticated) {
            bumperOption.resetPlayBumper()
        }
    }
}
