package com.torlator.awe.video.analytics

import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.player.VideoPlayerPlaybackMode
import com.syladex.awe.atc.v5.legacy.model.asset.Video

/**
 * Video analytics interface.
 */
interface VideoAnalyticsComponent {

    /**
     * @param eventBus Pass in eventBus instance
     * @param currentPlaybackMode Current [VideoPlayerPlaybackMode]
     * @param isLaunchedByAutoPlay indicates if player was launch as a result of autoplay setting enabled.
     */
    fun initialize(eventBus: EventBus, currentPlaybackMode: VideoPlayerPlaybackMode, isLaunchedByAutoPlay: Boolean)
    /**
     * Counterpart to initialize, which receives the event bus, playback mode and autoplay flag
     * that analytics works from.
     */
    fun deInitialize()

    /**
     * Set the video being played.
     */
    fun setVideo(video: Video)
}
