package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.torlator.awe.video.events.ads.set.AdSetStateEvent
import com.torlator.awe.video.events.user.UserControlsClickEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.VideoPlayerActivityLifeCycleEvent
import com.torlator.awe.video.events.video.VideoScrubEvent
import com.torlator.awe.video.events.video.VideoSegmentEvent

/**
 * Holds adPlaying across calls, so one instance must see a stream's events in the order they
 * occur.
 */
class VideoEventActionNameMapper(private val actionTable: OmnitureActionTable) {

    /**
     * Set by the first event code checked in isValidState. Cleared only when an AdSetStateEvent
     * reports COMPLETED.
     */
    private var adPlaying = false

    // Tracks ad playback; ad set events themselves are never reported.
    private fun isValidState(event: VideoAnalyticsEvent): Boolean {
        val appEvent = event.event
        when (appEvent.eventType) {
            1399676191 -> {
                adPlaying = true
                return false
            }
            1475871582 -> {
                // Ad set states other than COMPLETED leave adPlaying unchanged.
                return when ((appEvent as AdSetStateEvent).adSetState) {
                    AdSetStateEvent.AdSetState.COMPLETED -> {
                        adPlaying = false
                        false
                    }
                    else -> false
                }
            }
        }

        return true
    }

    fun getActionName(event: VideoAnalyticsEvent): String? {
        val assetType = event.data?.assetType
        // The check short-circuits, so events without an asset type never reach isValidState and
        // never change adPlaying.
        return if (assetType == null || !isValidState(event)) {
            null
        } else {
            val appEvent = event.event
            // Each branch casts appEvent to the class its code expects. A mismatched eventType
            // throws ClassCastException.
            val constant = when (appEvent.eventType) {
                1475616878 -> {
                    actionTable.playbackState.get((appEvent as PlaybackStateEvent).playbackState, assetType)
                }

                1475782179 -> {
                    actionTable.segmentState.get((appEvent as VideoSegmentEvent).state(), assetType)
                }

                1475858236 -> {
                    actionTable.adState.get((appEvent as AdStateEvent).adState, assetType)
                }

                1470766051 -> {
                    when ((appEvent as VideoPlayerActivityLifeCycleEvent).lifeCycleType) {
                        // Pauses while an ad is playing are not reported here.
                        VideoPlayerActivityLifeCycleEvent.LifeCycleType.PAUSE -> {
                            if (!adPlaying) {
                                // A lifecycle PAUSE is reported with the same action as a user
                                // clicking the pause control.
                                actionTable.controlClicked.get(UserControlsClickEvent.ControlType.PAUSE, assetType)
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                }

                1476113287 -> {
                    actionTable.controlClicked.get((appEvent as UserControlsClickEvent).type, assetType)
                }

                1475764071 -> {
                    actionTable.scrubState.get((appEvent as VideoScrubEvent).scrubState, assetType)
                }

                else -> null
            }

            // Null when the table has no entry for this state and asset type.
            constant?.actionName
        }
    }
}
