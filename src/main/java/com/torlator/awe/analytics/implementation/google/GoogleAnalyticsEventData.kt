/*
 * One event to send: category, action text, optional label and value.
 */
package com.torlator.awe.analytics.implementation.google

data class GoogleAnalyticsEventData(
    val category: Category,
    val action: String,
    val label: String? = null,
    val value: Long? = null
)
