/*
 * Takes analytics events from the event bus on a background thread, skips a page event that
 * repeats the previous page id, and forwards every other event to the first injected handler that
 * accepts it.
 */
package com.torlator.awe.analytics.implementation.google.application

import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.PageEvent
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscriber
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

class GoogleAnalyticsApplicationController(
    private val eventHandlers: Set<GoogleAnalyticsEventHandler>
) : ApplicationAnalyticsSubscriber {

    private val lastPageId = AtomicReference<String>(null) // store the last pageId we tracked for de-duping

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAnalyticsEvent(analyticsEvent: AnalyticsEvent) {

        when (analyticsEvent) {
            is PageEvent -> {
                // handle repeat page events
                val previousPageId = lastPageId.getAndSet(analyticsEvent.pageId)
                val currentPageId = analyticsEvent.pageId
                // The new id is stored before this check, so only back-to-back repeats are
                // dropped: ids A, A, B, A track A, B, A.
                if (currentPageId == previousPageId) {
                    // we already tracked this, eject
                    return
                }
            }
        }

        // Only one handler runs, and if several accept an event, the set's iteration order decides
        // which.
        val handler = eventHandlers.firstOrNull { it.canHandle(analyticsEvent) }

        if (handler != null) {
            handler.handle(analyticsEvent)
        } else {
            Timber.d("event not handled: $analyticsEvent")
        }
    }
}
