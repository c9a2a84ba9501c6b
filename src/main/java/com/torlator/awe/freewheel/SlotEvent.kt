/*
 * Pairs a slot event's custom id with its message text.
 */
package com.torlator.awe.freewheel

data class SlotEvent(val customId: String, val message: String)
