/*
 * Turns a video analytics event into an action name. It chooses the action-table lookup that fits
 * the event type and keys it by the event's state and asset type. One flag persists across calls:
 * it is raised when an ad set is requested and lowered when an ad set completes. Results therefore
 * depend on receiving events in the order they happened. Events with no asset type, and all ad set
 * events, yield null.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.torlator.awe.video.events.ads.set.AdSetRequestedEvent
import com.torlator.awe.video.events.ads.set.AdSetStateEvent
import com.torlator.awe.video.events.user.UserControlsClickEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.VideoPlayerActivityLifeCycleEvent
import com.torlator.awe.video.events.video.VideoScrubEvent
import com.torlator.awe.video.events.video.VideoSegmentEvent

class VideoEventActionNameMapper(private val actionTable: OmnitureActionTable) {

    /**
     * Set from an ad set request until that ad set reports COMPLETED, and shared by every call on
     * this instance.
     */
    private var adPlaying = false

    // Tracks ad playback; ad set events themselves are never reported.
    private fun isValidState(event: VideoAnalyticsEvent): Boolean {
        val appEvent = event.event
        when (appEvent.eventType) {
            AdSetRequestedEvent.EVENT_TYPE -> {
                adPlaying = true
                return false
            }
            AdSetStateEvent.EVENT_TYPE -> {
                // Every ad set state returns false; only COMPLETED also clears the flag, and any
                // other state leaves it as it was.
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
        // The asset type check runs first, so isValidState is skipped when data or asset type is
        // missing, and such ad set events never change the flag.
        return if (assetType == null || !isValidState(event)) {
            null
        } else {
            val appEvent = event.event
            // Each branch casts to the class matching the event type; an unlisted type gives null,
            // as does a null lookup result through the safe call at the end.
            val constant = when (appEvent.eventType) {
                PlaybackStateEvent.EVENT_TYPE -> {
                    actionTable.playbackState.get((appEvent as PlaybackStateEvent).playbackState, assetType)
                }

                VideoSegmentEvent.EVENT_TYPE -> {
                    actionTable.segmentState.get((appEvent as VideoSegmentEvent).state(), assetType)
                }

                AdStateEvent.EVENT_TYPE -> {
                    actionTable.adState.get((appEvent as AdStateEvent).adState, assetType)
                }

                VideoPlayerActivityLifeCycleEvent.EVENT_TYPE -> {
                    when ((appEvent as VideoPlayerActivityLifeCycleEvent).lifeCycleType) {
                        // Pauses while an ad is playing are not reported here.
                        VideoPlayerActivityLifeCycleEvent.LifeCycleType.PAUSE -> {
                            // Example: after an AdSetRequestedEvent, a PAUSE lifecycle event
                            // yields null; once the ad set reports COMPLETED, the same event is
                            // looked up as a PAUSE control click.
                            if (!adPlaying) {
                                actionTable.controlClicked.get(UserControlsClickEvent.ControlType.PAUSE, assetType)
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                }

                UserControlsClickEvent.EVENT_TYPE -> {
                    actionTable.controlClicked.get((appEvent as UserControlsClickEvent).type, assetType)
                }

                VideoScrubEvent.EVENT_TYPE -> {
                    actionTable.scrubState.get((appEvent as VideoScrubEvent).scrubState, assetType)
                }

                else -> null
            }

            constant?.actionName
        }
    }
}
