/*
 * Caches the child views of one video row, so a RecyclerView adapter can fill the image, lock
 * icon, texts, progress bar and loading view on each bind.
 */
package com.torlator.awe.ui.showdetails

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.torlator.awe.R
import com.syladex.awe.core.uic.styleable.StyledHorizontalProgressBar

class VideoPageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val image: ImageView = itemView.findViewById(R.id.awe_showdetail_videoitemimage)
    val lockIcon: ImageView = itemView.findViewById(R.id.awe_showdetail_videoitemlock)
    val snipe: TextView = itemView.findViewById(R.id.awe_showdetail_videoitemsnipe)
    val title: TextView = itemView.findViewById(R.id.awe_showdetail_videoitemtitle)
    val subtitle: TextView = itemView.findViewById(R.id.awe_showdetail_videoitemsubtitle)
    /**
     * These lookups run once, when the adapter creates the holder, and every later bind of this
     * holder reuses them.
     */
    val progress: StyledHorizontalProgressBar = itemView.findViewById(R.id.awe_thumbnails_horizontalprogressbar)
    val loadingView: View = itemView.findViewById(R.id.awe_global_progressbar)

}
