/*
 * Editor for a String developer option. It is built like the Int variant but uses
 * StringTransformer, so text goes to storage with no numeric conversion.
 */
package com.torlator.awe.ui.options

import android.content.Context
import android.util.AttributeSet

import com.torlator.awe.R
import com.torlator.utils.inflate

/**
 * Used to set a String option
 */
class DevOptionStringEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : DevOptionEditText<String>(context, attrs, defStyleAttr, StringTransformer) {

    /**
     * Uses the same layout as the Int editor, so any change to item_dev_options_text_input affects
     * both editors.
     */
    init {
        inflate(context, R.layout.item_dev_options_text_input, this)
    }
}
