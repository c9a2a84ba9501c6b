/*
 * Builds the Anvato group view from three controls: a status-gated text field overriding an MCP id
 * for VOD, and two spinners choosing an Anvato environment, one for VOD and one for linear
 * playback. Both spinners are given the same list of choices, taken from the AnvatoEnvironment
 * enum. All three controls are added to one layout in that order, each with the shared default
 * layout parameters.
 */
package com.torlator.awe.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlator.awe.R
import com.syladex.awe.core.options.dev.DevOptions

/**
 * Dev options specific to Anvato.
 */
internal object AnvatoDevOptionFactory : DevOptionGroupFactory {
    override val name: String = "Anvato"
    /**
     * No restart warning is needed when these values change.
     */
    override val isRestartRequired: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val context = parent.context
        val mcpOption = DevOptionStringEditText(context).apply {
            setOption(
                    R.string.aweref_devoption_anvato_override_mpc_id_for_vod,
                    R.string.aweref_devoption_anvato_override_mpc_id_for_vod_hint,
                    DevOptions.OVERRIDE_MCP_ID_FOR_VOD,
                    DevOptions.OVERRIDE_MCP_ID_VALUE_FOR_VOD)
        }

        // The list is built once from each enum constant's value, in declaration order, and handed
        // to both spinners, so they always offer identical entries.
        val environmentOptions = DevOptions.AnvatoEnvironment.values()
                .map { it.value }

        val vodEnv = DevOptionsSpinner(context).apply {
            setOption(
                    R.string.aweref_devoption_anvato_override_vod_configuration,
                    DevOptions.OVERRIDE_ANVATO_CONFIGURATION_FOR_VOD,
                    environmentOptions)
        }

        val liveEnv = DevOptionsSpinner(context).apply {
            setOption(
                    R.string.aweref_devoption_anvato_override_linear_configuration,
                    DevOptions.OVERRIDE_ANVATO_CONFIGURATION_FOR_LINEAR,
                    environmentOptions)
        }

        return SimpleDevOptionLinearLayout(context).apply {
            arrayOf<View>(mcpOption, vodEnv, liveEnv)
                    .forEach { addView(it, defaultLayoutParams) }
        }
    }
}
