/*
 * Forwards auth action events to OmnitureAnalyticsController as tracked actions, using a pluggable
 * set of populators. canHandle accepts an AuthActionEvent only when at least one populator claims
 * it. handle then posts one action for each claiming populator, each with its own fresh
 * context-data map that the populator fills and whose action name it supplies.
 */
package com.torlator.awe.analytics.implementation.omniture.application.handler

import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler
import com.torlator.awe.analytics.implementation.omniture.OmnitureAnalyticsController
import com.torlator.awe.analytics.implementation.omniture.application.OmnitureEventHandler
import com.torlator.awe.analytics.implementation.omniture.application.handler.auth.AdobePassActionEventPopulator

class OmnitureAuthActionEventHandler(
        private val contextDataAssembler: ContextDataAssembler,
        private val populators: Set<AdobePassActionEventPopulator>
) : OmnitureEventHandler {

    override fun canHandle(analyticsEvent: AnalyticsEvent): Boolean {
        val matches = if (analyticsEvent is AuthActionEvent) {
            // Any event that is not an AuthActionEvent yields false, and so does an empty
            // populators set.
            populators.any { it.canPopulate(analyticsEvent) }
        } else {
            false
        }
        return matches
    }

    override fun handle(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent is AuthActionEvent) {
            populators
                    .filter { it.canPopulate(analyticsEvent) }
                    .forEach {
                        // A new map per populator keeps the keys one populator writes out of
                        // another's post, so two matching populators produce two separate actions.
                        val data = contextDataAssembler.newContextData()
                        it.populate(analyticsEvent, data)
                        OmnitureAnalyticsController.postAction(
                                action = it.getActionName(analyticsEvent),
                                contextData = data
                        )
                    }
        }
    }
}
