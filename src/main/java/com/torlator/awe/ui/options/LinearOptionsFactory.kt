/*
 * Builds the Live group: a switch for DevOptions.LINEAR_POPULATE_SCHEDULE_DEBUG_INFO and a text
 * field for the override URL, stacked in a SimpleDevOptionLinearLayout.
 */
package com.torlator.awe.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlator.awe.R
import com.syladex.awe.core.options.dev.DevOptions

object LinearOptionsFactory : DevOptionGroupFactory {
    override val name: String = "Live"
    override val isRestartRequired: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val scheduleSwitch = DevOptionSwitch(parent.context).apply {
            setOption(R.string.aweref_devoption_linear_use_schedule_info,
                DevOptions.LINEAR_POPULATE_SCHEDULE_DEBUG_INFO)
        }

        // Takes a label and a hint resource and two option keys, LINEAR_OVERRIDE_URL and
        // LINEAR_OVERRIDE_URL_VALUE.
        val linearOverrideUrl = DevOptionStringEditText(parent.context).apply {
            setOption(
                R.string.aweref_devoption_linear_override_url,
                R.string.aweref_devoption_linear_override_url_hint,
                DevOptions.LINEAR_OVERRIDE_URL,
                DevOptions.LINEAR_OVERRIDE_URL_VALUE
            )
        }

        // Children are added in list order, so the switch sits above the URL field. The container
        // gets no layout params here, unlike the OkHttp group.
        return SimpleDevOptionLinearLayout(parent.context).apply {
            listOf(
                scheduleSwitch,
                linearOverrideUrl
            ).forEach {
                addView(it, defaultLayoutParams)
            }
        }
    }
}
