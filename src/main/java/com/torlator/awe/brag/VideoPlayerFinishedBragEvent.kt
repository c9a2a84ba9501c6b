package com.torlator.awe.brag

/**
 * Sent when the video player closes. The flags tell whether playback goes on elsewhere: handed to a
 * cast device, or on to the next video by auto play.
 */
data class VideoPlayerFinishedBragEvent(
		val isCastRequested: Boolean,
		val isAutoPlayRequested: Boolean
) : BragEvent
