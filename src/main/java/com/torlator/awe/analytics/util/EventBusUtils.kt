/*
 * Builds an EventBus that uses the generated subscriber index, with the caller choosing whether
 * subscriber exceptions are rethrown; subscriber exceptions are posted as events rather than
 * logged.
 */
package com.torlator.awe.analytics.util

import com.torlator.awe.analytics.EventBusIndex
import org.greenrobot.eventbus.EventBus

class EventBusUtils {
    companion object {
        @JvmStatic
        fun defaultEventBusInstance(throwSubscriberException: Boolean) = EventBus.builder()
                .throwSubscriberException(throwSubscriberException)
                .sendNoSubscriberEvent(false)
                .sendSubscriberExceptionEvent(true)
                .logNoSubscriberMessages(true)
                .logSubscriberExceptions(false)
                .addIndex(EventBusIndex())
                .build()

    }
}
