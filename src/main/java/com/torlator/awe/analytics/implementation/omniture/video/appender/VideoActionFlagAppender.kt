/*
 * Marks which action an event represents by setting that action's flag key to the string "TRUE" in
 * the context data. The constant comes from the action table row for the event's type, keyed by
 * its state or control type and the asset type. Unlike the action name mapper, it keeps no
 * ad-playing state and has no branch for lifecycle or ad set events. Those events therefore add
 * nothing.
 */
package com.torlator.awe.analytics.implementation.omniture.video.appender

import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.implementation.omniture.video.OmnitureActionTable
import com.torlator.awe.analytics.implementation.omniture.video.OmnitureConstant
import com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppender
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.torlator.awe.video.events.user.UserControlsClickEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.VideoScrubEvent
import com.torlator.awe.video.events.video.VideoSegmentEvent

class VideoActionFlagAppender(private val actionTable: OmnitureActionTable) : VideoContextDataAppender {
    override fun append(contextData: MutableMap<String, Any>, event: VideoAnalyticsEvent) {
        // Events without data or asset type are skipped; within this block, it is the asset type.
        event.data?.assetType?.let {
            val appEvent = event.event
            val constant: OmnitureConstant? = when (appEvent.eventType) {
                AdStateEvent.EVENT_TYPE -> {
                    actionTable.adState.get((appEvent as AdStateEvent).adState, it)
                }
                PlaybackStateEvent.EVENT_TYPE -> {
                    actionTable.playbackState.get((appEvent as PlaybackStateEvent).playbackState, it)
                }
                UserControlsClickEvent.EVENT_TYPE -> {
                    actionTable.controlClicked.get((appEvent as UserControlsClickEvent).type, it)
                }
                VideoScrubEvent.EVENT_TYPE -> {
                    actionTable.scrubState.get((appEvent as VideoScrubEvent).scrubState, it)
                }
                VideoSegmentEvent.EVENT_TYPE -> {
                    actionTable.segmentState.get((appEvent as VideoSegmentEvent).state(), it)
                }
                else -> null
            }

            // Here it shadows the asset type and is the looked-up constant; flags from several
            // events accumulate in the same map, and a repeated action just rewrites its key.
            constant?.let {
                contextData[it.actionFlag] = "TRUE"
            }
        }
    }
}
