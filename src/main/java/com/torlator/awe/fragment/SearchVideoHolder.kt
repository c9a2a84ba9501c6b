/*
 * Holds the child views of one search result row, each found by id once when the holder is
 * created, so binding code can fill or hide them without looking them up again.
 */
package com.torlator.awe.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torlator.awe.R
import com.torlator.utils.makeGone

class SearchVideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.awe_search_itemimage)
    val showTitle: TextView = itemView.findViewById(R.id.awe_search_itemparenttitle)
    val title: TextView = itemView.findViewById(R.id.awe_search_itemtitle)
    val description: TextView = itemView.findViewById(R.id.awe_search_itemdescription)
    val lockIcon: ImageView = itemView.findViewById(R.id.awe_search_itemlock)
    val snipe: ImageView = itemView.findViewById(R.id.awe_search_itemsnipe)
    val progress: View = itemView.findViewById(R.id.awe_search_item_progress)

    /**
     * Runs makeGone on all seven stored views in one pass; the root item view itself is not
     * included.
     */
    fun hideAllViews() {
        arrayOf(image, showTitle, title, description, lockIcon, snipe, progress).forEach { it.makeGone() }
    }
}
