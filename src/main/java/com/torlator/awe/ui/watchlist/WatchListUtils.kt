package com.torlator.awe.ui.watchlist

import com.syladex.awe.core.watchlist.aggregated.ProgressVideo
import org.joda.time.DateTime

/**
 * The arguments are reversed so newer modifiedAtMs values sort first. For example, 2000 comes
 * before 1000.
 */
private val modifiedComparator = Comparator<ProgressVideo> { video1, video2 ->
    compareValues(video2.progressMeta().modifiedAtMs(), video1.progressMeta().modifiedAtMs())
}

/**
 * Ties on modification time fall back to title, ascending. Otherwise the newest-first result
 * stands.
 */
private val defaultComparator = Comparator<ProgressVideo> { video1, video2 ->
    modifiedComparator.compare(video1, video2).let { modifiedCompare ->
        return@Comparator if (modifiedCompare == 0) {
            // Same modified date, compare title
            compareValues(video1.video().generalInfo.title, video2.video().generalInfo.title)
        } else {
            modifiedCompare
        }
    }
}

/**
 * Returns a List of [ProgressVideo] only containing videos that are:
 * - Unexpired
 * - Not almost completed (progress below 97%)
 *
 * Default sort is by last modified, timestamp descending then by title ascending
 */
@JvmOverloads
fun filterValidProgressVideos(
    videos: List<ProgressVideo>,
    comparator: Comparator<ProgressVideo> = defaultComparator
): List<ProgressVideo> =
    videos.filter { progressVideo ->
        // expiration date is in seconds
        DateTime(progressVideo.video().expirationDate * 1000L).isAfterNow &&
                progressVideo.progressMeta().progressPercentage < 97
    }.sortedWith(comparator)
