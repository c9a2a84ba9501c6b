/*
 * Builds the Double Click group as a single switch row bound to
 * DevOptions.DOUBLE_CLICK_USE_PRODUCTION, labelled from a string resource.
 */
package com.torlator.awe.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlator.awe.R
import com.syladex.awe.core.options.dev.DevOptions

object DoubleClicDevOptionFactory: DevOptionGroupFactory {
    override val name: String = "Double Click"
    /**
     * Declared false here, while OkHttpDevOptionFactory declares true.
     */
    override val isRestartRequired: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val devOptionSwitch = DevOptionSwitch(parent.context)
        // The row fills the parent's width and wraps its height.
        devOptionSwitch.layoutParams = defaultLayoutParams
        devOptionSwitch.setOption(
            R.string.aweref_devoption_double_click_use_production,
            DevOptions.DOUBLE_CLICK_USE_PRODUCTION
        )
        return devOptionSwitch
    }
}
