/*
 * BaseEventBus typed to ApplicationAnalyticsSubscriber, wrapping the supplied EventBus and adding
 * no members of its own.
 */
package com.torlator.awe.analytics.eventbus

import com.syladex.awe.core.eventbus.BaseEventBus
import org.greenrobot.eventbus.EventBus

class ApplicationAnalyticsEventBus(
    eventBus: EventBus
) : BaseEventBus<ApplicationAnalyticsSubscriber>(eventBus)
