/*
 * Turns app and video analytics events from the event bus into Urban Airship custom events. Each
 * handler asks its mapper for an UrbanEventInfo and drops the event when the result is null.
 * Otherwise addEvent copies the event name and properties into a CustomEvent builder and posts it
 * through the stored UAirship's analytics. configure must run first; until then, events are mapped
 * and logged but discarded.
 */
package com.torlator.awe.notification.urban.integration

import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscriber
import com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscriber
import com.torlator.awe.analytics.implementation.PercentageTracker
import com.torlator.awe.notification.urban.analytics.UrbanAirShipAnalyticsEventMapper
import com.torlator.awe.notification.urban.analytics.UrbanAirshipAuthActionEvenMapper
import com.torlator.awe.notification.urban.analytics.UrbanAirshipVideoEventMapper
import com.torlator.awe.notification.urban.analytics.UrbanAirshipVideoMapper
import com.torlator.awe.notification.urban.analytics.UrbanEventInfo
import com.urbanairship.UAirship
import com.urbanairship.analytics.CustomEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class UrbanAirshipCustomEventsConfigurator(
        private val analyticsEventMapper: UrbanAirShipAnalyticsEventMapper = UrbanAirshipAuthActionEvenMapper(),
        private val videoEventMapper: UrbanAirshipVideoMapper = UrbanAirshipVideoEventMapper(PercentageTracker(listOf(25, 50, 75)))
) : UrbanAirshipConfigurator, ApplicationAnalyticsSubscriber, VideoAnalyticsSubscriber {

    /**
     * Stays null until configure is called; the safe calls in addEvent rely on this.
     */
    private var uAirship: UAirship? = null

    override fun configure(uAirship: UAirship) {
        this.uAirship = uAirship
    }

    /**
     * In BACKGROUND mode, events posted from the main thread are handled on a background thread,
     * and events from other threads run on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        analyticsEventMapper.getUrbanEventInfo(analyticsEvent)?.apply {
            addEvent(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onVideoAnalyticsEvent(videoAnalyticsEvent: VideoAnalyticsEvent) {
        videoEventMapper.getUrbanEventInfo(videoAnalyticsEvent)?.apply {
            addEvent(this)
        }
    }

    private fun addEvent(urbanEventInfo: UrbanEventInfo) {
        Timber.d("[addEvent] Adding Custom Event: $urbanEventInfo")
        CustomEvent.Builder(urbanEventInfo.eventName).apply {
            urbanEventInfo.properties.forEach {
                this.addProperty(it.key, it.value)
            }
        }.apply {
            // If no UAirship is set, the safe-call chain skips the whole call, so create() never
            // runs.
            uAirship?.analytics?.addEvent(this.create())
        }
    }
}
