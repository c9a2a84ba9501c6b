/*
 * Token string for a resource, with its receipt instant and Joda-Time lifetime duration.
 */
package com.syladex.awe.core.auth.authorization

import org.joda.time.Duration
import org.joda.time.Instant

data class AuthorizationToken(val tokenString: String, val resourceId: String, val timeReceived: Instant, val timeToLive: Duration)
