package com.torlator.awe.video.events.video

import com.torlator.awe.video.events.Event
import com.torlator.awe.video.player.VideoPlayerComponent
import com.torlator.awe.video.player.VideoPlayerPlaybackMode

/**
 * Event fired when video player activity creates/pause/resume/destroyed
 * @param lifeCycleType Type of VideoPlayerActivity life cycle.
 * @param isFinishing is activity finishing.
 * @param isLaunchedByAutoPlay indicates if player was launch as a result of autoplay setting enabled.
 */
data class VideoPlayerActivityLifeCycleEvent(
        val isFinishing: Boolean,
        val isLaunchedByAutoPlay: Boolean,
        val playerComponentClass: Class<out VideoPlayerComponent>?,
        val videoPlayerPlaybackMode: VideoPlayerPlaybackMode,
        val lifeCycleType: LifeCycleType) : Event {

    enum class LifeCycleType {
        CREATED, PAUSE, RESUME, DESTROYED
    }

    /**
     * All four lifecycle stages report this same type; subscribers tell them apart through
     * lifeCycleType.
     */
    override fun getEventType(): Int
        = EVENT_TYPE

    companion object {
        /**
         * eventType returns this value, so it identifies the event regardless of its fields.
         */
        const val EVENT_TYPE = 1470766051
    }
}
