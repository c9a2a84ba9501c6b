package com.syladex.awe.core.uic.styleable

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * Wrapper to allow assigning custom transformations to views.
 *
 * @param original The original transformation method.
 * @param transformation The custom transformation applied to the text.
 */
internal class WrapperCaseTransformationMethod(
        private val original: TransformationMethod?,
        private val transformation: (CharSequence?) -> CharSequence?
) : TransformationMethod {

    /** {@inheritDoc} */
    override fun onFocusChanged(view: View, sourceText: CharSequence, focused: Boolean,
                                direction: Int, previouslyFocusedRect: Rect?) {
    }

    /** {@inheritDoc} */
    override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
        // The original transformation runs first. If it is absent or returns null, the raw source
        // goes to the custom transformation.
        return transformation(original?.getTransformation(source, view) ?: source)
    }
}
