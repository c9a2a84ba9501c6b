/*
 * Reads a FreeWheel IEvent's data map into an AdEvent or SlotEvent, looking up each key through
 * the IConstants that is passed in.
 */
package com.torlator.awe.freewheel

import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent

/**
 * A missing or non-Int ad id becomes 0, and a missing or non-String custom id becomes an empty
 * string, because the safe casts fall back to these defaults.
 */
fun IEvent.extractAdEvent(
    constants: IConstants
) = AdEvent(
    adId = this.data.get(constants.INFO_KEY_AD_ID()) as? Int ?: 0,
    customId = this.data.get(constants.INFO_KEY_CUSTOM_ID()) as? String ?: ""
)

/**
 * The custom id and the message each fall back to an empty string when they are absent or are not
 * strings.
 */
fun IEvent.extractSlotEvent(
    constants: IConstants
) = SlotEvent(
    customId = this.data.get(constants.INFO_KEY_CUSTOM_ID()) as? String ?: "",
    message = this.data.get(constants.INFO_KEY_MESSAGE()) as? String ?: ""
)
