/*
 * Analytics event for an auth action; mvpdName may be null.
 */
package com.torlator.awe.analytics.event

interface AuthActionEvent : AnalyticsEvent {
    val mvpdName: String?
}
