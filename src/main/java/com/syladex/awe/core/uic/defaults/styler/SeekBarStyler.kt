/*
 * Recolours an AppCompatSeekBar from a UIC style. The thumb is tinted with the foreground colour,
 * and the progress drawable's three standard layers get colour filters: primary progress in the
 * foreground colour, secondary progress in a translucent copy of it, and the track background in a
 * translucent background colour. Only a progress drawable that is a LayerDrawable, or a
 * StateListDrawable holding one, is handled.
 */
package com.syladex.awe.core.uic.defaults.styler

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.AppCompatSeekBar
import android.view.View

import com.syladex.awe.core.uic.CustomTypeFaceFactory
import com.syladex.awe.core.uic.UicAndroidColorFactory
import com.syladex.awe.core.uic.model.aggregated.UicConfig

import timber.log.Timber

class SeekBarStyler : ResourceUicViewStyler() {
    override fun isApplicable(view: View, name: String): Boolean {
        return view is AppCompatSeekBar
    }

    override fun applyStyles(view: View, uicConfig: UicConfig, colorFactory: UicAndroidColorFactory, typeFaceFactory: CustomTypeFaceFactory) {
        val uicFgColorList = colorFactory.createForegroundColor(uicConfig.style())
        val fgColor = uicFgColorList.defaultColor

        val uicBgColorList = colorFactory.createBackgroundColor(uicConfig.style())
        val bgColor = uicBgColorList.defaultColor

        // Each colour keeps its RGB but gets a new alpha. A foreground of 0xFF2196F3 becomes
        // 0xC82196F3 (alpha 200 of 255), and the background layer gets alpha 150.
        val secondaryProgressColor = Color.argb(200, Color.red(fgColor), Color.green(fgColor), Color.blue(fgColor))
        val bgProgressColor = Color.argb(150, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))

        // Unchecked cast: it throws ClassCastException for any view that isApplicable would
        // reject.
        with(view as AppCompatSeekBar) {
            var curThumb = DrawableCompat.wrap(thumb)
            DrawableCompat.setTint(curThumb, fgColor)
            DrawableCompat.setTintMode(curThumb, PorterDuff.Mode.SRC_IN)

            val curProgressDrawable = progressDrawable
            // For a StateListDrawable, the first LayerDrawable among its state children is used.
            // Other children and any other drawable type yield null.
            val layerDrawable = when (curProgressDrawable) {
                is LayerDrawable -> curProgressDrawable
                is StateListDrawable -> (curProgressDrawable.constantState as? DrawableContainer.DrawableContainerState)
                        ?.children?.mapNotNull { it as? LayerDrawable }
                        ?.firstOrNull()
                else -> null
            }

            if (layerDrawable != null) {
                // SRC_IN keeps each layer's shape and replaces its colour with the filter colour.
                layerDrawable.findDrawableByLayerId(android.R.id.progress).setColorFilter(fgColor, PorterDuff.Mode.SRC_IN)
                layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress).setColorFilter(secondaryProgressColor, PorterDuff.Mode.SRC_IN)
                layerDrawable.findDrawableByLayerId(android.R.id.background).setColorFilter(bgProgressColor, PorterDuff.Mode.SRC_IN)
            } else {
                // In this case only the thumb tint has been applied.
                Timber.e("Seek bar cannot be styled. Unrecognized drawable $curProgressDrawable")
            }
        }
    }
}
