/*
 * Contract for adding one video event's entries into a shared, mutable context map.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.VideoAnalyticsEvent

interface VideoContextDataAppender {
    fun append(contextData: MutableMap<String, Any>, event: VideoAnalyticsEvent)
}
