/*
 * Pairs an authorization request with its token, which defaults to null.
 */
package com.syladex.awe.core.auth.authorization

data class AuthorizationResult(val authorizationRequest: AuthorizationRequest, val authorizationToken: AuthorizationToken? = null)
