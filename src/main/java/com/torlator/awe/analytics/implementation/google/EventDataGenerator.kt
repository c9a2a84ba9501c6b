package com.torlator.awe.analytics.implementation.google

import com.torlator.awe.analytics.event.AnalyticsEvent

/**
 * Used to generate the label and action values of the analytics event.
 */
internal interface EventDataGenerator<T : AnalyticsEvent> {
    /**
     * null means this event has no label for the given identifier.
     */
    fun getLabel(event: T, identifier: LabelIdentifier): String?
    fun getAction(
        event: T,
        identifier: LabelIdentifier,
        originalActionName: String
    ): String
}
