/*
 * Maps app lifecycle events onto the Adobe Mobile SDK's lifecycle collection: ON_RESUME starts
 * collecting for the event's activity, and ON_PAUSE pauses it.
 */
package com.torlator.awe.analytics.implementation.omniture.application.handler

import com.adobe.mobile.Config
import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.LifeCycleEvent
import com.torlator.awe.analytics.event.LifeCycleStage
import com.torlator.awe.analytics.implementation.omniture.application.OmnitureEventHandler

class OmnitureLifecycleEventHandler() : OmnitureEventHandler {

    override fun canHandle(analyticsEvent: AnalyticsEvent) = analyticsEvent is LifeCycleEvent

    override fun handle(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent is LifeCycleEvent) {
            // canHandle accepts every LifeCycleEvent, so events at any other stage are taken by
            // this handler and have no effect.
            when (analyticsEvent.lifeCycleStage) {
                LifeCycleStage.ON_RESUME -> Config.collectLifecycleData(analyticsEvent.activity)
                LifeCycleStage.ON_PAUSE -> Config.pauseCollectingLifecycleData()
                else -> {} // do nothing.
            }
        }
    }
}
