/*
 * Returns the ad event's payload as AdInformation when it holds that type, otherwise null.
 */
package com.torlator.awe.analytics.util

import com.torlator.awe.video.events.ads.AdEvent
import com.torlator.awe.video.events.ads.model.AdInformation

fun AdEvent.adInformation() = when {
    payloadIs(AdInformation::class.java) -> getPayload(AdInformation::class.java)
    else -> null
}
