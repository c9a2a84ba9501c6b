/*
 * Editor for an Int developer option. It reuses the generic DevOptionEditText with IntTransformer
 * for value conversion, and builds its content from the shared text-input layout.
 */
package com.torlator.awe.ui.options

import android.content.Context
import android.util.AttributeSet

import com.torlator.awe.R
import com.torlator.utils.inflate

/**
 * Used to set an Int option
 */
class DevOptionIntEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : DevOptionEditText<Int>(context, attrs, defStyleAttr, IntTransformer) {
    /**
     * Runs after the superclass constructor has finished, so the transformer is already set when
     * the layout is attached.
     */
    init {
        inflate(context, R.layout.item_dev_options_text_input, this)
    }
}
