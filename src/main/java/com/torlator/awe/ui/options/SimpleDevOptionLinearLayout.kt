/*
 * Vertical layout that passes save and reset on to its direct children that implement
 * DevOptionsView. Other children are skipped, and nested groups pass the call further down.
 */
package com.torlator.awe.ui.options

import android.content.Context
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet

import com.torlator.utils.forEachIndexed

class SimpleDevOptionLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null ,defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr), DevOptionsView{

    init {
        orientation = LinearLayoutCompat.VERTICAL
        layoutParams = defaultLayoutParams
    }

    override fun save() {
        // The index is ignored, and children are saved in their child order.
        forEachIndexed { _, child ->
            (child as? DevOptionsView)?.save()
        }
    }

    override fun reset() {
        forEachIndexed{ _, child ->
            (child as? DevOptionsView)?.reset()
        }
    }
}
