/*
 * Signals that a video was viewed and carries the whole Video object.
 */
package com.torlator.awe.analytics.event

import com.syladex.awe.atc.v5.legacy.model.asset.Video

data class ContentViewEvent(
    val video: Video
) : AnalyticsEvent
