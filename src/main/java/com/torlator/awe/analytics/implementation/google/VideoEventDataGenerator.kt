/*
 * Turns a VideoAnalyticsEvent into the label and action strings used for reporting. getLabel
 * returns an error event's exception message, and for other events picks one field of the event's
 * data by identifier. getAction adds a prefix or a number to the original action based on event
 * type, then appends an identifier suffix.
 */
package com.torlator.awe.analytics.implementation.google

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.video.events.video.VideoErrorEvent
import com.torlator.awe.video.events.video.VideoProgressEvent
import com.torlator.awe.video.events.video.VideoSegmentEvent

internal object VideoEventDataGenerator : EventDataGenerator<VideoAnalyticsEvent> {

    /**
     * Error events ignore both the identifier and the data; an exception without a message yields
     * null.
     */
    override fun getLabel(event: VideoAnalyticsEvent, identifier: LabelIdentifier): String? {
        val emittedEvent = event.event
        // 1399675230: event type of a video error event
        return if (emittedEvent.eventType == VideoErrorEvent.EVENT_TYPE) {
            (emittedEvent as VideoErrorEvent).exception.message
        } else {
            when {
                // Checked first, so the !! branches below only run after data was seen to be
                // non-null.
                event.data == null -> null
                // CLIP, EPISODE and LINEAR all report seriesLabel; SHARE and ERROR fall through to
                // else and give null.
                identifier == LabelIdentifier.CLIP || identifier == LabelIdentifier.EPISODE -> event.data!!.seriesLabel
                identifier == LabelIdentifier.MOVIE -> event.data!!.assetTitle
                identifier == LabelIdentifier.LINEAR -> event.data!!.seriesLabel
                identifier == LabelIdentifier.RELATIVE -> event.data!!.relativeLabel
                identifier == LabelIdentifier.AD -> event.data?.adId.orNull()
                identifier == LabelIdentifier.ASSET -> event.data?.assetId
                identifier == LabelIdentifier.MVPD -> event.data?.mvpdDisplayName.orNull()
                else -> null
            }
        }
    }

    /**
     * Unlike getLabel, this never returns null: the result is at least originalActionName.
     */
    override fun getAction(event: VideoAnalyticsEvent, identifier: LabelIdentifier, originalActionName: String): String {
        var resultAction = originalActionName
        // Without event data the original action name is returned unchanged, even for segment or
        // video progress events.
        event.data?.let {
            val emittedEvent = event.event
            // 1475782179: video segment event type, 1399674689: video progress event type
            resultAction = when (emittedEvent.eventType) {
                // Segment actions get their position appended, e.g. "Play" at position 2 becomes
                // "Play #2".
                VideoSegmentEvent.EVENT_TYPE -> "$originalActionName #" + (emittedEvent as VideoSegmentEvent).position()
                // This when is used as a value and has no else, so it must cover every AssetType;
                // adding a type requires a branch here.
                VideoProgressEvent.EVENT_TYPE -> when (it.assetType) {
                    AssetType.EPISODE -> "VOD Episode $originalActionName"
                    AssetType.CLIP -> "VOD Clip $originalActionName"
                    AssetType.MOVIE -> "VOD Movie $originalActionName"
                    AssetType.LINEAR -> "Linear Stream $originalActionName"
                }
                else -> originalActionName
            }

            // The identifier suffix goes after the type prefix, e.g. an episode video progress
            // "Play" with ASSET becomes "VOD Episode Play Asset Identifier".
            when (identifier) {
                LabelIdentifier.ASSET -> resultAction = "$resultAction Asset Identifier"
                // MVPD also adds a suffix; any other identifier leaves the action as built above.
                LabelIdentifier.MVPD -> resultAction = "$resultAction MVPD"
                else -> {
                }
            }

        }
        return resultAction

    }
}
