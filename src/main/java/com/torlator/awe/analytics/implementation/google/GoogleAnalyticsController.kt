/*
 * Turns event data and screen names into Google Analytics hits and sends each one through the
 * injected Tracker, logging every call at verbose level first.
 */
package com.torlator.awe.analytics.implementation.google

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import timber.log.Timber

class GoogleAnalyticsController(private val tracker: Tracker) {

    fun trackEvent(eventData: GoogleAnalyticsEventData) {
        Timber.v("[trackEvent] GoogleAnalyticsEventData : $eventData")

        // A missing label is sent as an empty string rather than being left unset.
        val label = eventData.label ?: ""
        val value = eventData.value

        val builder = HitBuilders.EventBuilder()
        builder.setCategory(eventData.category.value)
        builder.setAction(eventData.action)
        builder.setLabel(label)
        // The value is set only when present, so a null value leaves the hit without one.
        value?.let { builder.setValue(it) }

        tracker.send(builder.build())
    }

    fun trackScreen(screenName: String?) {
        Timber.v("[trackScreen] Screen name : $screenName")

        // A null screen name sends nothing; otherwise the name is stored on the tracker before the
        // screen-view hit is built, so it also stays set for later hits.
        screenName?.let {
            tracker.setScreenName(it)
            val hitBuilder = HitBuilders.ScreenViewBuilder()
            tracker.send(hitBuilder.build())
        }
    }
}
