package com.syladex.awe.core.uic.aspectratio

import android.content.Context
import android.util.AttributeSet

import com.syladex.awe.core.uic.styleable.ForegroundOverlayFrameLayout

/**
 * FrameLayout with 16:9 aspect ratio and ability to display foreground drawable above all frame children
 *
 * width set to match_parent and height set to wrap_content
 */
class AspectRatio16by9ForegroundOverlayFrameLayout @JvmOverloads constructor(context: Context,
                                                                             attributes: AttributeSet? = null,
                                                                             defStyleAttr: Int = 0)
    : ForegroundOverlayFrameLayout(context, attributes, defStyleAttr) {

    /**
     * An UNSPECIFIED width from the parent makes this throw.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded. The width is kept and the height is forced to
        // 9/16 of it, both EXACTLY, so the overlay and children fill a 16:9 frame.
        val (correctWidth, correctHeight) = calculateMeasureSpecs(widthMeasureSpec)
        super.onMeasure(correctWidth, correctHeight)
    }
}
