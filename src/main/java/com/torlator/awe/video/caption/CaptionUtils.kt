/*
 * Maps a caption font scale to a font size in pixels, read from dimension resources.
 */
package com.torlator.awe.video.caption

import android.content.Context

import com.torlator.awe.R

const val CAPTION_FONT_SCALE_VERY_SMALL = 0.25f
const val CAPTION_FONT_SCALE_SMALL = 0.50f
const val CAPTION_FONT_SCALE_NORMAL = 1.0f
const val CAPTION_FONT_SCALE_LARGE = 1.50f
const val CAPTION_FONT_SCALE_VERY_LARGE = 2.0f

/**
 * The scale is matched by exact Float equality, so only the five constants above pick their own
 * dimension; any other value, such as 0.75f, falls back to the normal size. getDimension returns
 * pixels scaled for the current display.
 */
fun fontSizePx(context: Context, fontScale: Float): Float {
    return with(context.resources) {
        when (fontScale) {
            CAPTION_FONT_SCALE_VERY_SMALL -> getDimension(R.dimen.caption_very_small_sp)
            CAPTION_FONT_SCALE_SMALL -> getDimension(R.dimen.caption_small_sp)
            CAPTION_FONT_SCALE_NORMAL -> getDimension(R.dimen.caption_normal_sp)
            CAPTION_FONT_SCALE_LARGE -> getDimension(R.dimen.caption_large_sp)
            CAPTION_FONT_SCALE_VERY_LARGE -> getDimension(R.dimen.caption_very_large_sp)
            else -> getDimension(R.dimen.caption_normal_sp)
        }
    }
}
