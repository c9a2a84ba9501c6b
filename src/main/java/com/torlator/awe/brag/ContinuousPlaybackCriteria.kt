package com.torlator.awe.brag

/**
 * Stops BRAG prompting if another video is going to be played back.
 */
class ContinuousPlaybackCriteria : BragCriteria {
	/**
	 * This reflects only the latest event and is never persisted, so any other event clears it.
	 */
	private var isNextVideoRequested = false

	override fun onEvent(event: BragEvent) {
		// Looking for a finished video event that also requests casting or auto-playing the next video as these could trigger continuous video playback.
		isNextVideoRequested = if (event is VideoPlayerFinishedBragEvent) {
			event.isCastRequested || event.isAutoPlayRequested
		} else {
			false
		}
	}

	override fun isMet() = !isNextVideoRequested
}
