/*
 * Binds each BaseContainer into one grid cell and opens that container's details when the cell is
 * tapped. The owning fragment supplies both the navigation agent and the activity used for that
 * navigation. The view type is a layout resource id, so onCreateViewHolder inflates it directly.
 */
package com.torlator.awe.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torlator.awe.R
import com.torlator.awe.navigation.action.ContainerDetailsNavigationAction
import com.torlator.utils.inflate
import com.torlator.utils.loadImage
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.syladex.awe.android.widget.recyclerview.RecyclerArrayAdapter
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType

class ContainerGridAdapter(private val fragment: ContainerGridFragment):
        RecyclerArrayAdapter<BaseContainer, ContainerViewHolder>() {

    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int, container: BaseContainer, viewType: Int) {
        holder.apply {
            with(container.generalInfo) {
                // A null, empty or whitespace-only subtitle hides both the text and its overlay.
                // Otherwise both are shown, which is needed because a recycled holder may still be
                // hidden from an earlier item.
                if (subtitle.isNullOrBlank()) {
                    text.makeGone()
                    textOverlay.makeGone()
                } else {
                    text.text = subtitle
                    text.makeVisible()
                    textOverlay.makeVisible()
                }
            }
            image.loadImage(container.getImages(), ImageType.SHOW_THUMBNAIL_16_BY_9)
            image.contentDescription = container.generalInfo.title

            // The listener is replaced on every bind, so a recycled cell navigates to its current
            // container. requireActivity throws if the fragment is detached at click time.
            itemView.setOnClickListener {
                fragment.navigationAgent.navigate(ContainerDetailsNavigationAction(fragment.requireActivity(), container))
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ContainerViewHolder =
            ContainerViewHolder(parent.inflate(viewType))

    /**
     * Every item uses this one layout, and onCreateViewHolder passes the id to parent.inflate.
     */
    override fun getItemViewType(position: Int, item: BaseContainer): Int =
            R.layout.awe_item_mediacontainer_grid_show
}
