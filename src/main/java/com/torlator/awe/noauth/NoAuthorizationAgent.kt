package com.torlator.awe.noauth

import com.syladex.awe.core.auth.authorization.AuthorizationAgent
import com.syladex.awe.core.auth.authorization.AuthorizationListener
import com.syladex.awe.core.auth.authorization.AuthorizationRequest
import com.syladex.awe.core.auth.authorization.AuthorizationResult

/**
 * Empty stand in for the authorization agent for projects that don't need to provide complex authorization.
 *
 * You are encouraged to replace this with your own auth system as that is most likely why you are
 * using this.
 */
class NoAuthorizationAgent : AuthorizationAgent {

    /**
     * The listener is called before this method returns, with a result built only from the
     * request, so nothing stays pending and cancelAuthorization has nothing to do.
     */
    override fun authorizeVideo(request: AuthorizationRequest, listener: AuthorizationListener) {
        listener.onAuthorizationResult(AuthorizationResult(request))
    }

    override fun cancelAuthorization(request: AuthorizationRequest, listener: AuthorizationListener) {
    }
}
