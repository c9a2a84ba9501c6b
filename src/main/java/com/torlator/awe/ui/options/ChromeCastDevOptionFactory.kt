/*
 * Builds the Chromecast group from an inflated layout. A read-only line shows the current cast
 * configuration, which is looked up in the IoC container. Below it are a switch that forces
 * Chromecast on and two text fields that override the receiver app id and the video URL. Each text
 * field takes a description, a hint, an on/off option and a value option.
 */
package com.torlator.awe.ui.options

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlator.awe.R
import com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.options.dev.DevOptions

internal object ChromeCastDevOptionFactory: DevOptionGroupFactory {
    override val name: String = "Chromecast"
    /**
     * Changes in this group are flagged as requiring a restart.
     */
    override val isRestartRequired: Boolean = true

    /**
     * The status line is built from literal text and raw values rather than a localized resource,
     * hence the lint suppression.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(
                R.layout.dev_options_group_chromecast,
                parent,
                false)
        val text = view.findViewById<TextView>(R.id.awe_dev_options_cast_text)
        // The lookup may return null; the safe calls then append null, so the line reads "Enabled:
        // null, App Id: null".
        val castConfig = IocContainerManager.getInstance()
                .iocContainer[ChromecastBosConfigV1::class.java]
        text.text = StringBuilder()
                .append("Enabled: ")
                .append(castConfig?.isEnabled)
                .append(", App Id: ")
                .append(castConfig?.receiverId)
                .toString()

        // Inside with(view), each findViewById call searches the inflated group rather than the
        // parent.
        with(view) {
            findViewById<DevOptionSwitch>(R.id.awe_dev_options_cast_enable)
                    .setOption(R.string.aweref_devoption_chromecast_force_enable,
                            DevOptions.CHROMECAST_FORCE_ENABLED)

            findViewById<DevOptionStringEditText>(R.id.awe_dev_options_cast_app_id)
                    .setOption(R.string.aweref_devoption_chromecast_override_app_id,
                            R.string.aweref_devoption_chromecast_override_app_id_hint,
                            DevOptions.CHROMECAST_OVERRIDE_APP_ID,
                            DevOptions.CHROMECAST_OVERRIDE_APP_ID_VALUE)

            findViewById<DevOptionStringEditText>(R.id.awe_dev_options_cast_url)
                    .setOption(R.string.aweref_devoption_chromecast_override_video_url,
                            R.string.aweref_devoption_chromecast_override_video_url_hint,
                            DevOptions.CHROMECAST_OVERRIDE_VIDEO_URL,
                            DevOptions.CHROMECAST_OVERRIDE_VIDEO_URL_VALUE)
        }

        return view
    }
}
