/*
 * FrameLayout that measures itself at the offered width and a height of 9/16 of that width.
 */
package com.syladex.awe.core.uic.aspectratio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout with 16:9 aspect ratio.
 *
 * width set to match_parent and height set to wrap_content
 */
class AspectRatio16by9FrameLayout @JvmOverloads constructor(context: Context,
                                                            attributes: AttributeSet? = null,
                                                            defStyleAttr: Int = 0)
    : FrameLayout(context, attributes, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // heightMeasureSpec is ignored, so a layout_height set in XML has no effect on the final
        // size, and an UNSPECIFIED width throws.
        val (correctWidth, correctHeight) = calculateMeasureSpecs(widthMeasureSpec)
        super.onMeasure(correctWidth, correctHeight)
    }
}
