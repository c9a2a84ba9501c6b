package com.torlator.awe.video.ad

import timber.log.Timber

/**
 * Create a list of [VideoSegment] based on collection, mid-roll cue points.
 *
 * precondition: [durationMs] must have a positive value
 *
 * @param [durationMs] the duration in milliseconds of the video content
 * @return a list of [VideoSegment], with at least one segment ending at [durationMs]
 */

fun Collection<CuePoint>.toSegmentList(durationMs: Long): List<VideoSegment> {
    // A zero or negative duration throws IllegalArgumentException.
    require(durationMs > 0) { "Duration has to be positive" }

    val cuePointPositions = this
        .filter { it.positionMs() <= durationMs }
        .also {
            // This compares against the whole collection. Any cue point past the duration triggers
            // the warning, including pre-rolls and post-rolls.
            if (it.size != size) {
                Timber.w("[toSegmentList] There are invalid cue points.")
            }
        }
        .filterByType(AdType.MIDROLL)
        .map { it.positionMs() }
        .toMutableList()
        .apply {
            // The last segment must always be from the last ad break to the end of the video.
            add(durationMs)
            // The input collection has no positional order, and segment starts depend on ascending
            // ends.
            sort()
        }
        .distinct()

    Timber.d("[toSegmentList] endpositions list : $cuePointPositions")

    return mutableListOf<VideoSegment>()
        .apply {
            // For mid-rolls at 10000 and 20000 with a duration of 30000, the segments are
            // 0..10000, 10001..20000 and 20001..30000.
            cuePointPositions.forEach { endPosition ->

                val startPosition = lastOrNull()?.endMs()?.let { it + 1 } ?: 0L

                VideoSegment.create(startPosition, endPosition)
                    .also { this.add(it) }
            }
        }
        .also { Timber.d("result video segments: $it") }
}

/**
 * Filters the cue points given by it's type
 *
 * @param [type] the kind of cue points that we want to get
 * @return the list of [CuePoint] that are of the given type
 */
internal fun Collection<CuePoint>.filterByType(type: AdType): Collection<CuePoint> {
    // The input iteration order is kept.
    return this.filter {
        it.type() == type
    }
}
