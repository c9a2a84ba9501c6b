/*
 * Analytics event recording an untyped shared asset and the package and name of the target app.
 */
package com.torlator.awe.analytics.event

data class ShareEvent(
    val asset: Any,
    val packageName: String,
    val appName: String
) : AnalyticsEvent
