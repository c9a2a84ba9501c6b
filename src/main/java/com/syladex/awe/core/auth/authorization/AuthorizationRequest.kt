/*
 * Request value where rating is required and authId and title default to null.
 */
package com.syladex.awe.core.auth.authorization

data class AuthorizationRequest(val authId: String? = null, val title: String? = null, val rating: String)
