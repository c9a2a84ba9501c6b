/*
 * Holds the ordered video page tabs and acts as a read-only List, passing every List call to the
 * wrapped list. The default set is an episode tab then a clip tab, each with a localized title and
 * empty message.
 */
package com.torlator.awe.ui.showdetails

import android.content.res.Resources

import com.torlator.awe.R

class VideoPageTabs(private val tabs: List<VideoPageTab>) : List<VideoPageTab> by tabs {

    companion object {
        /**
         * The type codes match the default list's indexes, so position 0 is the episode tab and
         * position 1 is the clip tab.
         */
        const val TYPE_EPISODE = 0
        const val TYPE_CLIP = 1

        @JvmStatic
        fun createWithDefaultValues(resources: Resources): VideoPageTabs =
                VideoPageTabs(
                        listOf(
                                VideoPageTab.create(
                                        TYPE_EPISODE, resources.getString(R.string.episodes), resources.getString(R.string.no_episodes_message),
                                        filterBy = "episode"
                                ),
                                VideoPageTab.create(
                                        TYPE_CLIP, resources.getString(R.string.clips), resources.getString(R.string.no_clips_message),
                                        filterBy = "clip"
                                )
                        ))
    }
}
