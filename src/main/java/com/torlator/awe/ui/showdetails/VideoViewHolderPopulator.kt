/*
 * Contract for copying one Video and its page item into a row holder's views.
 */
package com.torlator.awe.ui.showdetails

import com.syladex.awe.atc.v5.legacy.model.asset.Video

interface VideoViewHolderPopulator {
    fun populateVideoViewHolder(video: Video, videoPageItem: VideoPageItem, holder: VideoPageItemHolder)
}
