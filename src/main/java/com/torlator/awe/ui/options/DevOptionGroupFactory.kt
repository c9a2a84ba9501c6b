package com.torlator.awe.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Factory to create a view for a group of developer options. Each group can be included in the
 * developer options screen to enable and persist custom settings for development purposes.
 */
internal interface DevOptionGroupFactory {
    /**
     * The group name appears in the UI to show areas of focus for each group of settings.
     */
    val name: String

    /**
     * Some options can only be set prior to initialization. If this setting changes, warn the user
     * that a restart is required.
     */
    val isRestartRequired: Boolean

    /**
     * Create a view with developer options. The developer is responsible for saving these values
     * and using them in the application.
     *
     * @param inflater to use with the view
     * @param parent which will hold the view
     */
    fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View
}
