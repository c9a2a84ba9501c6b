/*
 * Holds the Google Analytics setup values, and @JvmOverloads lets Java callers omit the two
 * defaulted trailing parameters.
 */
package com.torlator.awe.analytics.implementation.google

data class GoogleAnalyticsConfiguration @JvmOverloads constructor(
    val trackingId: String,
    val isDryRunEnabled: Boolean = false,
    val dispatchPeriodInSeconds: Int = 1800 // 30 min by default
)
