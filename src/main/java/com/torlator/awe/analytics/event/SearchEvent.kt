/*
 * Carries the text of a search query as an analytics event.
 */
package com.torlator.awe.analytics.event

data class SearchEvent(
    val query: String
) : AnalyticsEvent
