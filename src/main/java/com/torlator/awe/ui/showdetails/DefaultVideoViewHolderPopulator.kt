package com.torlator.awe.ui.showdetails

import com.torlator.utils.loadImage
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.torlator.utils.makeVisibleIfAuthRequired
import com.torlator.utils.setTextOrGone
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType
import com.syladex.awe.atc.v5.legacy.model.asset.Video

class DefaultVideoViewHolderPopulator : VideoViewHolderPopulator {
    override fun populateVideoViewHolder(video: Video, videoPageItem: VideoPageItem, holder: VideoPageItemHolder) {
        // set the title
        setTextOrGone(holder.title, video.generalInfo.title)

        // set the subtitle of the video
        setTextOrGone(holder.subtitle, video.generalInfo.subtitle)

        // set the snipe for the video from the name of its first snipe
        val traktorsSnipe = video.snipes?.firstOrNull()?.name.orEmpty()
        // A video with no snipes, or a first snipe with no name, passes an empty string here
        // rather than null.
        setTextOrGone(holder.snipe, traktorsSnipe)

        // load the image
        loadImage(holder.image, video.images, ImageType.VIDEO_THUMBNAIL_16_BY_9)

        // set the lock icon if video requires auth
        makeVisibleIfAuthRequired(holder.lockIcon, video, videoPageItem.isAuthenticated)

        // set the progress
        if (videoPageItem.percentage > 0) {
            // Only a positive percentage shows the bar. Zero or a negative value hides it in the
            // else branch, so a reused holder does not keep an earlier video's progress.
            holder.progress.setProgress(videoPageItem.percentage)
            makeVisible(holder.progress)
        } else {
            makeGone(holder.progress)
        }
    }
}
