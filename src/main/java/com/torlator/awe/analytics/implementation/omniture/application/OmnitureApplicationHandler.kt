/*
 * Receives analytics events from the event bus on a background thread. On a change of page it
 * notifies the content hub tracker. It then passes each event to the first registered handler that
 * accepts it. Construction sets the Adobe SDK's context and debug logging.
 */
package com.torlator.awe.analytics.implementation.omniture.application

import android.content.Context
import com.adobe.mobile.Config
import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.PageEvent
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscriber
import com.torlator.awe.analytics.implementation.omniture.OmnitureConfig
import com.torlator.awe.analytics.implementation.omniture.OmnitureContentHubTracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

class OmnitureApplicationHandler(
    context: Context,
    config: OmnitureConfig,
    private val contentHubTracker: OmnitureContentHubTracker,
    private val eventHandlers: OmnitureEventHandlers
) : ApplicationAnalyticsSubscriber {

    /**
     * Page id of the last PageEvent seen; atomic because background deliveries may run on
     * different threads.
     */
    private var lastPageId = AtomicReference<String?>(null)

    init {
        Config.setContext(context.applicationContext)
        Config.setDebugLogging(config.useDebugLogging)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: AnalyticsEvent) {
        if (event is PageEvent) {
            // getAndSet stores the new id and returns the old one in one step. Repeating SHOWS
            // after SHOWS returns early, so neither the tracker nor any handler sees the
            // duplicate.
            if (event.pageId == lastPageId.getAndSet(event.pageId)) {
                return
            }

            Timber.v("on page changed (${event.pageId})")
            contentHubTracker.onPageChange(event.pageId)
        }

        // The handler set is a HashSet, so when several handlers accept an event, insertion order
        // does not decide which one runs.
        val handler = eventHandlers.firstOrNull { handler -> handler.canHandle(event) }
        if (handler != null) {
            handler.handle(event)
        } else {
            Timber.d("event not handled: $event")
        }
    }
}
