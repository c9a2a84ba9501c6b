/*
 * ConstraintLayout whose height is forced to 9/16 of the width it is offered, using the shared
 * calculateMeasureSpecs helper.
 */
package com.syladex.awe.core.uic.aspectratio

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet

/**
 * ConstraintLayout with 16:9 aspect ratio.
 *
 * width set to match_parent and height set to wrap_content
 */
class AspectRatio16by9ConstraintLayout @JvmOverloads constructor(context: Context,
                                                                 attributes: AttributeSet? = null,
                                                                 defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributes, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded and both returned specs are EXACTLY, so children
        // are measured inside a 16:9 box. An UNSPECIFIED width spec makes the helper throw.
        val (correctWidth, correctHeight) = calculateMeasureSpecs(widthMeasureSpec)
        super.onMeasure(correctWidth, correctHeight)
    }
}
