/*
 * Binds search ResultItems into SearchVideoHolder rows, reading the view model, tint helper and
 * navigation agent from the owning fragment. A ListItem row shows its thumbnail, titles,
 * description and lock state, and opens the video details on tap. A PROGRESS row shows only a
 * progress view. Every bind also reports its position to the view model.
 */
package com.torlator.awe.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torlator.awe.R
import com.torlator.awe.navigation.action.VideoDetailsNavigationAction
import com.torlator.utils.RecyclerListAdapter
import com.torlator.utils.loadImage
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.torlator.utils.makeVisibleIfAuthRequired
import com.torlator.utils.setTextOrGone
import com.torlator.utils.setTintedResource
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType

internal class SearchResultAdapter(private val fragment: SearchFragment)
    : RecyclerListAdapter<ResultItem, SearchVideoHolder>({
        /**
         * Key lambda given to RecyclerListAdapter. A ListItem is keyed by its video's asset id,
         * and any other item, such as PROGRESS, by the item itself.
         */
        if (it is ResultItem.ListItem) it.video.assetId else it
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVideoHolder {
        LayoutInflater.from(parent.context)
                .inflate(R.layout.awe_item_search_result_list, parent, false)
                .let {
                    return SearchVideoHolder(it).apply {
                        // The lock icon is tinted once when the holder is created, not on every
                        // bind.
                        lockIcon.setTintedResource(fragment.tintHelper, R.drawable.ic_lock_normal)
                    }
                }
    }

    override fun onBindViewHolder(holder: SearchVideoHolder, position: Int) {
        // Runs before the item is bound, for every position including the PROGRESS row.
        fragment.viewModel.updateItemIndex(position)

        val item = list[position]
        // Holders are recycled, so every view is reset before the matching branch shows only what
        // this item needs.
        holder.hideAllViews()

        if (item is ResultItem.ListItem) {
            val video = item.video
            holder.image.makeVisible()
            holder.image.loadImage(video.images, ImageType.VIDEO_THUMBNAIL_16_BY_9)
            holder.showTitle.setTextOrGone(video.parentInfo.parentTitle)
            holder.title.setTextOrGone(video.generalInfo.title)
            holder.description.setTextOrGone(video.generalInfo.description)
            holder.lockIcon.makeVisibleIfAuthRequired(video, item.isAuthenticated)
            holder.snipe.makeGone()
            holder.itemView.setOnClickListener {
                fragment.navigationAgent.navigate(VideoDetailsNavigationAction(it.context, video.assetId))
            }
        } else if (item is ResultItem.PROGRESS) {
            // Clearing the listener stops a recycled holder from keeping a previous video's
            // navigation on the progress row.
            holder.itemView.setOnClickListener(null)
            holder.progress.makeVisible()
        }
    }
}
