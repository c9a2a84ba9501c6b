/*
 * Builds the OkHttp group from two switch rows, one for forcing the system proxy and one for the
 * header cache, stacked in a SimpleDevOptionLinearLayout.
 */
package com.torlator.awe.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlator.awe.R
import com.syladex.awe.core.options.dev.DevOptions

object OkHttpDevOptionFactory : DevOptionGroupFactory {
    override val name: String = "OkHttp"
    /**
     * The only group shown here that declares true.
     */
    override val isRestartRequired: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val forceSystemProxy = DevOptionSwitch(parent.context).apply {
            setOption(
                R.string.aweref_devoption_http_force_system_proxy,
                DevOptions.HTTP_FORCE_SYSTEM_PROXY
            )
        }

        val useCache = DevOptionSwitch(parent.context).apply {
            setOption(
                R.string.aweref_devoption_http_use_header_cache,
                DevOptions.HTTP_USE_HEADER_CACHE
            )
        }

        return SimpleDevOptionLinearLayout(parent.context).apply {
            // Unlike the Live group, the container itself also gets the full-width parameters.
            layoutParams = defaultLayoutParams
            // The order of addView calls sets the row order: the proxy switch comes first, then
            // the cache switch.
            addView(forceSystemProxy, defaultLayoutParams)
            addView(useCache, defaultLayoutParams)
        }
    }
}
