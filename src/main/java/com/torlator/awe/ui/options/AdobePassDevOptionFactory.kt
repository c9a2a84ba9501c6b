/*
 * Builds the view for the Adobe Pass group of the developer options screen: a single switch bound
 * to the ADOBE_PASS_USE_PRODUCTION option.
 */
package com.torlator.awe.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlator.awe.R
import com.syladex.awe.core.options.dev.DevOptions

/**
 * Dev options specific to AdobePass.
 */
internal object AdobePassDevOptionFactory : DevOptionGroupFactory {
    override val name: String = "Adobe Pass"
    /**
     * Set to true, so a change to this group's option should come with a restart warning.
     */
    override val isRestartRequired: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return DevOptionSwitch(parent.context).apply {
            layoutParams = defaultLayoutParams
            setOption(R.string.aweref_devoption_adobepass_use_production,
                    DevOptions.ADOBE_PASS_USE_PRODUCTION)
        }
    }
}
