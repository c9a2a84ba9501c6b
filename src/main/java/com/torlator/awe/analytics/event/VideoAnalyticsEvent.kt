/*
 * Analytics event wrapping one video Event together with optional analytics data.
 */
package com.torlator.awe.analytics.event

import com.torlator.awe.video.events.Event

data class VideoAnalyticsEvent(val event: Event, val data: AnalyticsData?) : AnalyticsEvent
