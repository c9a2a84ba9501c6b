/*
 * Marks analytics events that belong to a page, identified by a string pageId.
 */
package com.torlator.awe.analytics.event

interface PageEvent : AnalyticsEvent {
    val pageId: String
}
