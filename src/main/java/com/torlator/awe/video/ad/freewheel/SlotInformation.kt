/*
 * Pairs one roll type with its slots sorted by time position.
 */
package com.torlator.awe.video.ad.freewheel

import com.torlator.awe.video.ad.AdType

import tv.freewheel.ad.interfaces.ISlot

internal data class SlotInformation(
    val adType: AdType,
    val sortedSlots: List<ISlot>
)
