/*
 * Holds an ad's numeric id and custom id, taken from an event.
 */
package com.torlator.awe.freewheel

data class AdEvent(val adId: Int, val customId: String)
