/*
 * Supplies analytics labels and actions for application-level events, adding labels only for
 * shares and authentication.
 */
package com.torlator.awe.analytics.implementation.google

import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.event.ShareEvent

internal object ApplicationEventDataGenerator : EventDataGenerator<AnalyticsEvent> {

    override fun getLabel(event: AnalyticsEvent, identifier: LabelIdentifier): String? {
        return when {
            // A share label is only produced for the SHARE identifier; a ShareEvent asked for MVPD
            // falls to null.
            event is ShareEvent && LabelIdentifier.SHARE == identifier -> event.appName
            event is AuthActionEvent && LabelIdentifier.MVPD == identifier -> event.mvpdName.orNull()
            else -> null
        }
    }

    override fun getAction(
        event: AnalyticsEvent,
        identifier: LabelIdentifier,
        originalActionName: String
    ): String {
        // The event and identifier are ignored, so every action keeps its given name.
        return originalActionName
    }
}
