/*
 * Dev options group holding one switch, bound to DevOptions.URBAN_AIRSHIP_USE_PRODUCTION, which is
 * returned directly as the group's view rather than wrapped in a layout.
 */
package com.torlator.awe.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torlator.awe.R
import com.syladex.awe.core.options.dev.DevOptions

object UrbanAirshipDevOptionFactory : DevOptionGroupFactory {
    /**
     * Marks this group as needing an app restart for changes to apply, unlike the video group.
     */
    override val isRestartRequired: Boolean
        get() = true

    override val name: String
        get() = "Urban Airship"

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val devOptionSwitch = DevOptionSwitch(parent.context)
        devOptionSwitch.layoutParams = defaultLayoutParams
        devOptionSwitch.setOption(R.string.aweref_devoption_urban_airship_use_production, DevOptions.URBAN_AIRSHIP_USE_PRODUCTION)
        return devOptionSwitch
    }
}
