/*
 * Records a share as an Omniture action named after the target app. For example, appName "Mail"
 * posts the action "Mail SHARE" with social set to "Mail".
 */
package com.torlator.awe.analytics.implementation.omniture.application.handler

import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.ShareEvent
import com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler
import com.torlator.awe.analytics.implementation.omniture.OmnitureAnalyticsController
import com.torlator.awe.analytics.implementation.omniture.application.OmnitureEventHandler

class OmnitureShareEventHandler(
        private val contextDataAssembler: ContextDataAssembler
) : OmnitureEventHandler {

    override fun canHandle(analyticsEvent: AnalyticsEvent) = analyticsEvent is ShareEvent

    override fun handle(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent is ShareEvent) {
            // Unlike page posts, no module field is added here, so the map holds only what
            // newContextData supplies plus the social key.
            val data = contextDataAssembler.newContextData()
            data.put("social", analyticsEvent.appName)
            OmnitureAnalyticsController.postAction(action = analyticsEvent.appName + " SHARE", contextData = data)
        }
    }
}
