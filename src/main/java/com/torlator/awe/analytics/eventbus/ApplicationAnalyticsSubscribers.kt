package com.torlator.awe.analytics.eventbus

/**
 * A set of [ApplicationAnalyticsSubscriber]s to listen for new analytics events
 */
class ApplicationAnalyticsSubscribers : MutableSet<ApplicationAnalyticsSubscriber> by hashSetOf()
