/*
 * Turns text sizes in points into sp values. It multiplies them by a factor chosen once from the
 * screen density bucket and from whether the device class is a phone, then optionally by the
 * system font scale.
 */
package com.syladex.awe.core.uic

import android.content.Context

import com.syladex.awe.atc.v5.legacy.DeviceClass

class DefaultUicTextSizeConverter(context: Context, deviceClass: DeviceClass) : UicTextSizeConverter {

    private val scaleFactor: Float
    private val fontScaling: Float

    init {
        val res = context.resources
        val density = res.displayMetrics.densityDpi

        // Buckets follow the standard density boundaries 160, 240, 320, 480 and 640 dpi. A 420 dpi
        // phone falls in 321..480 and gets 2.25; 160 dpi or less gets 2, and above 640 gets 1.5.
        val phoneDebugPixelRatio = when {
            density > 160 -> when {
                density in 161..240 -> 1.5f
                density in 241..320 -> 2.5f
                density in 321..480 -> 2.25f
                density in 481..640 -> 2f
                else -> 1.5f
            }
            else -> 2f
        }

        val tabletDebugPixelRatio = when {
            density > 160 -> when {
                density in 161..240 -> 2.5f
                density in 241..320 -> 2.5f
                density in 321..480 -> 3f
                density in 481..640 -> 3.25f
                else -> 3.5f
            }
            else -> 2.75f
        }

        // Note that what this is really doing is to convert the point sizes to pixel sizes
        val pointToPixelFactor = if (deviceClass.isPhone()) phoneDebugPixelRatio else tabletDebugPixelRatio
        scaleFactor = pointToPixelFactor
        // Read once at construction, so an existing converter does not see a later change to the
        // system font scale.
        fontScaling = res.configuration.fontScale
    }

    /**
     * Convert the specified point size of text to scaled pixel size.
     */
    override fun pointsToSp(points: Float, useFontScaling: Boolean): Float {
        // Example: 12 pt on a 420 dpi phone gives 12 × 2.25 = 27, and with a font scale of 1.15
        // and useFontScaling true the result is 31.05.
        val scaledPointSize = points * scaleFactor
        return if (useFontScaling) fontScaling * scaledPointSize else scaledPointSize
    }
}
