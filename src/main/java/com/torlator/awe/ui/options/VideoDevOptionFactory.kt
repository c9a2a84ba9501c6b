/*
 * Builds the Video dev options group. It has five switches for boolean options, plus three integer
 * fields and one string field that each pair an override flag key with a value key in DevOptions.
 * All of them are stacked in a SimpleDevOptionLinearLayout so that save and reset reach every
 * field. The inflater is unused, and parent supplies only the Context: views are not attached to
 * it here.
 */
package com.torlator.awe.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torlator.awe.R
import com.syladex.awe.core.options.dev.DevOptions

object VideoDevOptionFactory : DevOptionGroupFactory {
    /**
     * False: changes in this group do not require a restart.
     */
    override val isRestartRequired: Boolean
        get() = false

    override val name: String
        get() = "Video"

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val bypassAuthorizationSwitch = DevOptionSwitch(parent.context)
        bypassAuthorizationSwitch.setOption(R.string.aweref_devoption_video_bypass_authorization, DevOptions.VIDEO_BYPASS_AUTHORIZATION)

        val bypassAdsSwitch = DevOptionSwitch(parent.context)
        bypassAdsSwitch.setOption(R.string.aweref_devoption_video_bypass_ads, DevOptions.VIDEO_BYPASS_ADS)

        val skipAdsSwitch = DevOptionSwitch(parent.context)
        skipAdsSwitch.setOption(R.string.aweref_devoption_video_ads_skip, DevOptions.VIDEO_SKIP_ADS_OPTION)

        val externalPlayerSwitch  = DevOptionSwitch(parent.context)
        externalPlayerSwitch.setOption(R.string.aweref_devoption_video_use_external_player, DevOptions.VIDEO_EXTERNAL_PLAYER)

        val controlsAlwaysVisibleSwitch = DevOptionSwitch(parent.context)
        controlsAlwaysVisibleSwitch.setOption(R.string.aweref_devoption_video_controls_are_always_visible, DevOptions.VIDEO_CONTROLS_ARE_ALWAYS_VISIBLE)

        // Each int field takes a label, a hint, an override flag key and a value key, and all
        // three pass the same trailing 2 to setOption.
        val leadtimeText = DevOptionIntEditText(parent.context)
        leadtimeText.setOption(R.string.aweref_devoption_video_onnextvideo_leadtime, R.string.aweref_devoption_video_onnextvideo_leadtime_hint, DevOptions.VIDEO_OVERRIDE_LEADTIME,
                DevOptions.VIDEO_LEADTIME_VALUE, 2)

        val gaptimeText = DevOptionIntEditText(parent.context)
        gaptimeText.setOption(R.string.aweref_devoption_video_onnextvideo_gaptime, R.string.aweref_devoption_video_onnextvideo_gaptime_hint, DevOptions.VIDEO_OVERRIDE_GAPTIME,
                DevOptions.VIDEO_GAPTIME_VALUE, 2)

        val stillWatchText = DevOptionIntEditText(parent.context)
        stillWatchText.setOption(R.string.aweref_devoption_video_stillwatching, R.string.aweref_devoption_video_stillwatching_hint, DevOptions.VIDEO_OVERRIDE_STILL_WATCH_THRESHOLD,
                DevOptions.VIDEO_NUMBER_BEFORE_STILL_WATCH, 2)

        // The string field uses the same flag-plus-value pair but takes no trailing number
        // argument.
        val overrideUrlText = DevOptionStringEditText(parent.context)
        overrideUrlText.setOption(R.string.aweref_devoption_video_override_url, R.string.aweref_devoption_video_override_url_hint,
                DevOptions.VIDEO_OVERRIDE_URL, DevOptions.VIDEO_OVERRIDE_URL_VALUE)


        // The array order sets the top-to-bottom order in the vertical layout, and every child
        // gets defaultLayoutParams as it is added.
        val layout = SimpleDevOptionLinearLayout(parent.context)
        arrayOf<View>(bypassAuthorizationSwitch,
                bypassAdsSwitch,
                skipAdsSwitch,
                externalPlayerSwitch,
                controlsAlwaysVisibleSwitch,
                leadtimeText,
                gaptimeText,
                stillWatchText,
                overrideUrlText).forEach { view ->
            layout.addView(view, defaultLayoutParams)
        }

        return layout
    }

}
