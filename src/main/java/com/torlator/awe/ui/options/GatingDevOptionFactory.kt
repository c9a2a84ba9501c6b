/*
 * Builds the Gating group as one switch row bound to DevOptions.FORCE_GATING, with its label taken
 * from a string resource.
 */
package com.torlator.awe.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlator.awe.R
import com.syladex.awe.core.options.dev.DevOptions

object GatingDevOptionFactory: DevOptionGroupFactory {
    override val name: String = "Gating"
    /**
     * Declared false, unlike the OkHttp group.
     */
    override val isRestartRequired: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val devOptionSwitch = DevOptionSwitch(parent.context)
        // The row fills the parent's width and wraps its height.
        devOptionSwitch.layoutParams = defaultLayoutParams
        devOptionSwitch.setOption(
            R.string.aweref_devoption_gating_enable,
            DevOptions.FORCE_GATING
        )
        return devOptionSwitch
    }
}
