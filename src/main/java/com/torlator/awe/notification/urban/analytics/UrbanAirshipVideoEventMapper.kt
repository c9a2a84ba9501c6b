/*
 * Converts video analytics events into Urban Airship event info for playback start, playback
 * finish and progress milestones. getUrbanEventInfo dispatches on the event type string and casts
 * to the matching event class. Events without analytics data, or of any other type, give null.
 * Names join the asset-type prefix with the state or percentage bucket, and properties carry the
 * MVPD, program, title and video id. Progress buckets come from the PercentageTracker, whose null
 * result means no event is reported.
 */
package com.torlator.awe.notification.urban.analytics

import com.torlator.awe.analytics.event.AnalyticsData
import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.implementation.PercentageTracker
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent.PlaybackState
import com.torlator.awe.video.events.video.VideoProgressEvent

class UrbanAirshipVideoEventMapper(private val percentageTracker: PercentageTracker) : UrbanAirshipVideoMapper {
    private var trackedProgressMs: Long = 0L

    override fun getUrbanEventInfo(videoAnalyticsEvent: VideoAnalyticsEvent): UrbanEventInfo? {
        val event = videoAnalyticsEvent.event
        return when (event.eventType) {
            // playback state event type
            PlaybackStateEvent.EVENT_TYPE -> {
                videoAnalyticsEvent.data?.let {
                    onPlaybackEvent(event as PlaybackStateEvent, it)
                }
            }
            // video progress event type
            VideoProgressEvent.EVENT_TYPE -> {
                videoAnalyticsEvent.data?.let {
                    onProgress(event as VideoProgressEvent, it)
                }
            }
            else -> null
        }
    }

    private fun onPlaybackEvent(playbackStateEvent: PlaybackStateEvent, data: AnalyticsData): UrbanEventInfo? {
        // Only STARTED and FINISHED produce an event. For example, an EPISODE start gives "Episode
        // Start", and any other state returns null.
        val name: String? = when (playbackStateEvent.playbackState) {
            PlaybackState.STARTED -> "${data.getPrefix()} Start"
            PlaybackState.FINISHED -> "${data.getPrefix()} Complete"
            else -> null
        }

        return name?.let {
            val properties = mutableMapOf<String, String>()
            // A null or blank MVPD name is left out, while program, title and video id are always
            // set.
            data.mvpdDisplayName.takeUnless { it.isNullOrBlank() }?.let {
                properties.set(PROPERTY_MVPD, it)
            }
            properties.set(PROPERTY_PROGRAM, data.showTitle)
            properties.set(PROPERTY_TITLE, data.assetTitle)
            properties.set(PROPERTY_VIDEO_ID, data.assetId)

            UrbanEventInfo(it, properties)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun onProgress(progressEvent: VideoProgressEvent, data: AnalyticsData): UrbanEventInfo? {
        val progress = progressEvent.positionMs()
        val duration = progressEvent.durationMs()
        // check throws IllegalStateException on a negative position or a zero or negative
        // duration. So bad input reaches the caller as an exception, not a null result.
        check(progress >= 0) { "progress should be positive" }
        check(duration > 0) { "duration should be positive" }
        var progressBucket = percentageTracker.getProgressPercentageToTrack(progress, duration)
        trackedProgressMs = progress

        // For example, a bucket of 25 on a CLIP gives the name "Clip 25%" and the progress
        // property "25".
        return progressBucket?.let {
            val name = "${data.getPrefix()} $progressBucket%"

            val properties = mutableMapOf<String, String>()
            data.mvpdDisplayName.takeUnless { it.isNullOrBlank() }?.let {
                properties.set(PROPERTY_MVPD, it)
            }
            properties.set(PROPERTY_PROGRAM, data.showTitle)
            properties.set(PROPERTY_TITLE, data.assetTitle)
            properties.set(PROPERTY_VIDEO_ID, data.assetId)
            properties.set(PROPERTY_PROGRESS, it.toString())

            UrbanEventInfo(name, properties)
        }
    }
}
