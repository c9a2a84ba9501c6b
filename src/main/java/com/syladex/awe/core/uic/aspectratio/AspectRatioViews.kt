/*
 * Builds the exact width and height specs that the 16:9 layouts pass to their superclass
 * measurement.
 */
package com.syladex.awe.core.uic.aspectratio

import android.view.View.MeasureSpec

/**
 * Takes widthMeasureSpec and return aspect ratio corrected width and height measure specs
 */
internal fun calculateMeasureSpecs(widthMeasureSpec: Int) : IntArray {
    var mode = MeasureSpec.getMode(widthMeasureSpec)
    // require throws IllegalArgumentException here, so only AT_MOST and EXACTLY widths get
    // through, and both become exact.
    require(mode != MeasureSpec.UNSPECIFIED, { "mode should not be UNSPECIFIED" })

    var originalWidth = MeasureSpec.getSize(widthMeasureSpec)
    var correctedWidth = MeasureSpec.makeMeasureSpec(originalWidth, MeasureSpec.EXACTLY)
    // Height truncates: 1080 px wide gives 607.5, so 607.
    var correctedHeight = MeasureSpec.makeMeasureSpec((originalWidth * 9.0 / 16).toInt(), MeasureSpec.EXACTLY)

    return intArrayOf(correctedWidth, correctedHeight)
}
