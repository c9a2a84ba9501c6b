/*
 * Reports that the user chose an MVPD in the selection dialog, naming the action after the chosen
 * provider and marking the selection in context data. Both getActionName and populate cast to
 * MvpdSelectedEvent, so each must be called only after canPopulate returns true.
 */
package com.torlator.awe.analytics.implementation.omniture.application.handler.auth

import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.event.MvpdSelectedEvent
import com.torlator.awe.analytics.implementation.omniture.OmnitureConfig

/**
 * Analytics calls for MVPD selection in dialog.
 */
class MvpdSelectedEventPopulator(
    private val config: OmnitureConfig
) : AdobePassActionEventPopulator {
    override fun canPopulate(analyticsEvent: AuthActionEvent): Boolean {
        return analyticsEvent is MvpdSelectedEvent
    }

    override fun getActionName(analyticsEvent: AuthActionEvent): String {
        analyticsEvent as MvpdSelectedEvent
        // A displayName of "X" gives the action name "X SELECTED", so this name varies by
        // provider, unlike the fixed action names of the other populators.
        return "${analyticsEvent.mvpdDetail.displayName} SELECTED"
    }

    override fun populate(analyticsEvent: AuthActionEvent, contextData: MutableMap<String, Any>) {
        val (selectedMvpd) = analyticsEvent as MvpdSelectedEvent
        contextData["passnetwork"] = config.brandName
        contextData["passmvpd"] = selectedMvpd.displayName

        // This tells Omniture the user selected an MVPD in our dialog
        contextData["passselected"] = "TRUE"
    }
}
