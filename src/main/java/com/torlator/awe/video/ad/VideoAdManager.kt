package com.torlator.awe.video.ad

import java.util.concurrent.TimeUnit

/**
 * An interface in charge of handling different split sections created by ad break intervals.
 */
interface VideoAdManager {
    /**
     * Gets the pre-roll cue point that needs to be played before the content.
     *
     * @return the pre-roll cue point that needs to be played; null if it doesnt have any
     */
    val preRollAd: CuePoint?

    /**
     * Gets the post-roll cue point that needs to be played after the content.
     *
     * @return the post-roll cue point that needs to be played; null if it doesnt have any
     */
    val postRollAd: CuePoint?

    /**
     * Gets the last mid-roll cue point positioned after the lower and up to the higher of the two given positions,
     * unless it was played less than [TIME_BEFORE_CONSIDERING_CUEPOINT_AGAIN_MS] ago.
     * @param previousProgressPosition the previous position
     * @param currentProgressPosition the current position
     * @return the correct [CuePoint] that needs to be displayed; null if it doesnt have any
     */
    fun getDueMidRollAd(previousProgressPosition: Long, currentProgressPosition: Long): CuePoint?

    /**
     * Takes a [CuePoint] that was already presented to the user and records when it was played.
     *
     * @param [cuePoint] the [CuePoint] that has been already played
     */
    fun addPlayedAd(cuePoint: CuePoint)

    /**
     * Creates video segments based on the known [CuePoint]'s position and the video content duration given.
     *
     * @param [videoDuration] precondition: duration must be positive
     */
    fun createVideoSegments(videoDuration: Long): List<VideoSegment>

    /**
     * Returns the segment index which the given video progress is between.
     *
     * @param [videoProgressPositionMs] precondition: progress must be positive
     *
     * @return The segment index if it was found, otherwise -1
     */
    fun getSegmentIndex(videoProgressPositionMs: Long): Int

    /**
     * Returns the total amount of segments
     */
    val totalSegments: Int

    /**
     * Sets the cue points available.
     *
     * @param [cuePointList] the cue points to set for this session
     */
    fun setCuePointList(cuePointList: List<CuePoint>)

    /**
     * This is shared by every implementation, so changing it changes the replay window everywhere.
     */
    companion object {
        // This is 30000 ms. A played mid-roll becomes due again only once at least this much
        // wall-clock time has passed since addPlayedAd.
        val TIME_BEFORE_CONSIDERING_CUEPOINT_AGAIN_MS = TimeUnit.SECONDS.toMillis(30)
    }
}
