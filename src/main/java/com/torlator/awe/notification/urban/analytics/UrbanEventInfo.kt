/*
 * Holds the event name and string properties the mappers produce for Urban Airship.
 */
package com.torlator.awe.notification.urban.analytics

data class UrbanEventInfo(val eventName: String, val properties: Map<String, String>)
