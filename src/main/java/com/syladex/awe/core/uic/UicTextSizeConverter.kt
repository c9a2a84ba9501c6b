package com.syladex.awe.core.uic

/**
 * Interface that allows font sizes in points (pt) to be converted to pixels.
 */
interface UicTextSizeConverter {
    /**
     * Convert the specified point size of text to scaled pixels (sp), optionally with font scaling applied.
     *
     * @param points Text size in points
     * @param useFontScaling <code>true</code> to apply font scaling, <code>false</code> to disregard it
     */
    fun pointsToSp(points: Float, useFontScaling: Boolean): Float
}
