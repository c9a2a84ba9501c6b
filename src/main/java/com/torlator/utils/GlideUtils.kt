/*
 * Loads images into nullable ImageViews with Glide, resolving a URL from an ImageSet by type; a
 * null view, set or type makes the call a no-op.
 */
package com.torlator.utils

import android.widget.ImageView

import com.syladex.awe.atc.v5.legacy.model.asset.ImageSet
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType
import com.bumptech.glide.Glide

fun ImageView?.loadUrl(url: String?) {
    this ?: return
    when {
        // A null or empty URL cancels any pending Glide request for this view and clears its
        // drawable.
        url.isNullOrEmpty() -> {
            Glide.with(context).clear(this)
            setImageDrawable(null)
            makeVisible()
        }
        else -> {
            // Clearing first keeps the previous image from showing while the new URL loads.
            setImageDrawable(null)
            makeVisible()
            Glide.with(context)
                .load(url)
                .into(this)
        }
    }
}

fun ImageView?.loadImage(imageSet: ImageSet?, imageType: ImageType?) {
    this ?: return
    imageSet ?: return
    imageType ?: return
    val optional = imageSet.get(imageType)
    val imageUrl = optional?.orNull()
    loadUrl(imageUrl)
}

@JvmName("loadImageView")
fun loadImage(imageView: ImageView?, imageSet: ImageSet?, imageType: ImageType?) = imageView.loadImage(imageSet, imageType)
