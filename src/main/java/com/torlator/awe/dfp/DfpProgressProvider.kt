/*
 * Caches the latest VideoProgressEvent from the player's event stream as an IMA
 * VideoProgressUpdate, which getContentProgress returns whenever the IMA SDK asks. Until a
 * received event carries usable times, it reports VIDEO_TIME_NOT_READY.
 */
package com.torlator.awe.dfp

import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.Subscriber
import com.torlator.awe.video.events.video.VideoProgressEvent
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

internal class DfpProgressProvider : ContentProgressProvider, Subscriber
{
    //Default value
    private var videoProgressUpdate: VideoProgressUpdate = VideoProgressUpdate.VIDEO_TIME_NOT_READY

    override fun onEvent(event: Event)
    {
        // Events of any other type are ignored and leave the cached value unchanged.
        when(event.eventType)
        {
            //Video progress event type
            VideoProgressEvent.EVENT_TYPE ->
            {
                val videoProgressEvent = event as VideoProgressEvent
                val duration = videoProgressEvent.durationMs()
                val position = videoProgressEvent.positionMs()

                //Only report if both duration and position are available
                if(duration > 0 && position >= 0)
                {
                    // For example, position 5000 and duration 30000 give VideoProgressUpdate(5000,
                    // 30000); a duration of 0 or a negative position resets to
                    // VIDEO_TIME_NOT_READY rather than keeping the previous value.
                    videoProgressUpdate = VideoProgressUpdate(position, duration)
                }
                else
                {
                    videoProgressUpdate = VideoProgressUpdate.VIDEO_TIME_NOT_READY
                }
            }
        }
    }

    override fun getContentProgress(): VideoProgressUpdate = videoProgressUpdate
}
