package com.torlator.awe.analytics.eventbus

/**
 * A set of [VideoAnalyticsSubscriber]s to listen for new analytics events
 */
class VideoAnalyticsSubscribers : MutableSet<VideoAnalyticsSubscriber> by hashSetOf()
