/*
 * Keeps the session's cue points in one map. The map's value is the wall-clock time each ad was
 * last played, or null until addPlayedAd runs. The pre-roll, mid-roll and post-roll lookups and
 * the content segments all come from the map's keys. setCuePointList seeds that map and rebuilds
 * the internal segment list that getSegmentIndex and totalSegments read, so it has to run before
 * those give segment-accurate answers.
 */
package com.torlator.awe.video.ad

import com.torlator.awe.video.ad.VideoAdManager.Companion.TIME_BEFORE_CONSIDERING_CUEPOINT_AGAIN_MS
import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

class DefaultVideoAdManager : VideoAdManager {

    /**
     * Starts as a single segment 0..Long.MAX_VALUE, so before setCuePointList runs,
     * getSegmentIndex returns 0 for any non-negative progress and totalSegments is 1.
     */
    private val internalSegments = arrayListOf(VideoSegment.create(0, Long.MAX_VALUE))
    /**
     * Keys are every cue point ever passed to setCuePointList, since that call adds keys without
     * removing earlier ones. A null value means the cue point has not been played yet.
     */
    private val playedAds = HashMap<CuePoint, Long?>()

    override val preRollAd: CuePoint?
        get() {
            val preRollCuePointList = playedAds.keys.filterByType(AdType.PREROLL)

            Timber.d("[getPreRollAd] Pre-roll Cue points : $preRollCuePointList")

            return preRollCuePointList.firstOrNull()
        }

    override fun getDueMidRollAd(previousProgressPosition: Long, currentProgressPosition: Long): CuePoint? {

        // Ordering the two positions lets a backward seek be checked the same way as forward
        // playback. The window excludes the lower bound, so previous 10000 and current 5000 give
        // 5001..10000.
        val minPosition = min(currentProgressPosition, previousProgressPosition)
        val maxPosition = max(currentProgressPosition, previousProgressPosition)

        val midrollCuePointList =
            playedAds.keys.filterByType(AdType.MIDROLL).filter { it.positionMs() in (minPosition + 1)..maxPosition }

        // When several mid-rolls fall inside the window, only the last match in the key set's
        // iteration order is considered.
        val cuePoint = midrollCuePointList.lastOrNull() ?: return null
        // A cue point that was never played has a null value and is due at once. One that was
        // played at time 1000 and checked at 20000 gives 19000, which is under the 30000 ms
        // window, so null is returned.
        val lastPlayedTime = playedAds[cuePoint] ?: return cuePoint
        val currentTime = System.currentTimeMillis()

        // checking last played time since queue is not removing it
        return if (currentTime - lastPlayedTime >= TIME_BEFORE_CONSIDERING_CUEPOINT_AGAIN_MS) cuePoint else null
    }

    override val postRollAd: CuePoint?
        get() {
            val postRollCuePointList = playedAds.keys.filterByType(AdType.POSTROLL)

            Timber.d("[getPostRollAd] Post-roll Cue points : $postRollCuePointList")

            return postRollCuePointList.firstOrNull()
        }

    override fun addPlayedAd(cuePoint: CuePoint) {
        playedAds[cuePoint] = System.currentTimeMillis()
    }

    override fun createVideoSegments(videoDuration: Long): List<VideoSegment> {
        return playedAds.keys.toSegmentList(videoDuration)
    }

    /**
     * Returns the segment index which the given video progress is between.
     *
     * @param [videoProgressPositionMs] precondition: progress must be positive
     *
     * @return The segment index if it was found, otherwise -1
     */
    override fun getSegmentIndex(videoProgressPositionMs: Long): Int {
        require(videoProgressPositionMs >= 0) { "progress video must be positive" }

        // Both bounds are inclusive. toSegmentList starts each segment one millisecond after the
        // previous end, so a position falls in at most one segment.
        return internalSegments.indexOfFirst {

            (it.startMs()..it.endMs()).contains(videoProgressPositionMs)
        }
    }

    override val totalSegments: Int
        get() = internalSegments.size

    override fun setCuePointList(cuePointList: List<CuePoint>) {
        cuePointList.forEach {
            playedAds[it] = null
        }
        internalSegments.clear()
        // Only mid-roll positions become boundaries, and the last segment runs to Long.MAX_VALUE.
        // For example, mid-rolls at 60000 and 120000 give 0..60000, 60001..120000 and
        // 120001..Long.MAX_VALUE.
        internalSegments.addAll(cuePointList.toSegmentList(Long.MAX_VALUE))
    }
}
