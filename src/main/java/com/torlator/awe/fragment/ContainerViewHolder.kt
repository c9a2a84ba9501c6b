/*
 * Looks up the thumbnail, subtitle text and overlay of one grid cell once per inflated view, so
 * the adapter's binding reuses them.
 */
package com.torlator.awe.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.torlator.awe.R

class ContainerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.awe_shows_itemimage)
    val text: TextView = itemView.findViewById(R.id.awe_shows_itemtext)
    val textOverlay: View = itemView.findViewById(R.id.awe_shows_itemtextoverlay)
}
