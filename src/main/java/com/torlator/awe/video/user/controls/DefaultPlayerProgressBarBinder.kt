/*
 * Keeps a PlayerProgressBar in step with playback by listening on the event bus, and turns the
 * user's drags on the bar into scrub events. Two flags gate incoming progress. From the first
 * user-made change until the drag ends, and again until the seek completes, progress events are
 * dropped so the thumb stays where the user put it. The start position from a start request is
 * remembered and applied once the duration loads, and midroll cue points become marks on the bar.
 */
package com.torlator.awe.video.user.controls

import com.torlator.awe.video.ad.AdType
import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber
import com.torlator.awe.video.events.cuepoint.CuePointPositionEvent
import com.torlator.awe.video.events.video.VideoDurationLoadedEvent
import com.torlator.awe.video.events.video.VideoProgressEvent
import com.torlator.awe.video.events.video.VideoScrubEvent
import com.torlator.awe.video.events.video.VideoSeekCompleteEvent
import com.torlator.awe.video.events.video.VideoStartRequestedEvent

/**
 * Default implementation of a PlayerProgressBarBinder
 * Listens to video progress events and user seek actions and applies the
 * details against the [PlayerProgressBar].
 */
class DefaultPlayerProgressBarBinder(
    private val eventBus: EventBus,
    private val playerProgressBar: PlayerProgressBar
) : UiBinding, Subscriber {

    /**
     * True from the first user-made progress change until the drag is released; while true,
     * VideoProgressEvent updates are ignored.
     */
    private var isUserSeeking: Boolean = false

    /**
     * Set when a drag ends and cleared only by the VideoSeekCompleteEvent, so the dropped position
     * holds until then.
     */
    private var isSeekRequestPending: Boolean = false

    /**
     * Position the bar shows, as both progress and buffer, when the duration loads; it stays 0
     * unless a VideoStartRequestedEvent came first.
     */
    private var startPositionMs = 0L

    init {
        eventBus.subscribe(this)

        // Replaces whatever listener the bar had before, and unbind does not remove it, so drags
        // still publish scrub events afterwards.
        playerProgressBar.onPlayerSeekBarChangeListener = (object : PlayerSeekBar.OnPlayerSeekBarChangeListener {
            override fun onProgressChanged(seekBar: PlayerSeekBar, progress: Long, fromUser: Boolean) {
                // Programmatic updates arrive with fromUser false and leave the flag alone.
                if (fromUser) {
                    isUserSeeking = true
                }
            }

            override fun onStartTrackingTouch(seekBar: PlayerSeekBar) {
                eventBus.publish(
                    VideoScrubEvent(
                        VideoScrubEvent.ScrubState.START, seekBar.progressMs, seekBar.durationMs
                    )
                )
            }

            override fun onStopTrackingTouch(seekBar: PlayerSeekBar) {
                isUserSeeking = false
                // Set before STOP is published, so any progress event that arrives before the seek
                // completes is dropped.
                isSeekRequestPending = true
                eventBus.publish(
                    VideoScrubEvent(
                        VideoScrubEvent.ScrubState.STOP, seekBar.progressMs, seekBar.durationMs
                    )
                )
            }
        })
    }

    override fun unbind() {
        eventBus.unsubscribe(this)
    }

    // Events are dispatched by their numeric event type
    override fun onEvent(event: Event) {
        when (event.eventType) {
            VideoProgressEvent.EVENT_TYPE -> {
                val progressEvent = event as VideoProgressEvent
                // Both flags must be clear. For example, after a drop at 30 s, a progress event
                // still reporting 10 s is skipped until VideoSeekCompleteEvent clears the pending
                // flag.
                if (!isUserSeeking && !isSeekRequestPending) {
                    playerProgressBar.setProgress(
                        progressEvent.positionMs(), progressEvent.bufferPositionMs(), progressEvent.durationMs()
                    )
                }
            }
            VideoDurationLoadedEvent.EVENT_TYPE -> {
                // Show default progress based on the retrieved duration
                val durationEvent = event as VideoDurationLoadedEvent
                playerProgressBar.setProgress(startPositionMs, startPositionMs, durationEvent.videoDurationMs)
            }
            CuePointPositionEvent.EVENT_TYPE -> {
                val cuePointList = (event as CuePointPositionEvent).cuePointList
                // Only midroll cue points become marks; marks are added on each such event and
                // nothing here removes them.
                cuePointList.asSequence()
                    .filter { it.type() == AdType.MIDROLL }
                    .forEach { playerProgressBar.addMark(it.positionMs()) }
            }
            VideoSeekCompleteEvent.EVENT_TYPE -> {
                isSeekRequestPending = false
            }
            VideoStartRequestedEvent.EVENT_TYPE -> {
                // Only stored here; it takes effect at the next VideoDurationLoadedEvent.
                startPositionMs = (event as VideoStartRequestedEvent).startPositionMs()
            }
        }
    }
}
