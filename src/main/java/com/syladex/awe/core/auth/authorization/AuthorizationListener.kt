/*
 * Callback contract that receives either an authorization result or an authorization failure.
 */
package com.syladex.awe.core.auth.authorization

interface AuthorizationListener {
    fun onAuthorizationResult(result: AuthorizationResult)
    fun onAuthorizationError(error: AuthorizationException)
}
