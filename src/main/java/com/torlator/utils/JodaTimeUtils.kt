package com.torlator.utils

import org.joda.time.ReadableInstant

/**
 * Integer division truncates toward zero: 1999 ms gives 1, -1500 ms gives -1.
 */
val ReadableInstant.epochSeconds: Long get() = millis / 1000

/**
 * The same seconds, for callers that call a function rather than read the property.
 */
@JvmName("epochSecondsOf")
fun ReadableInstant.getEpochSeconds(): Long = epochSeconds

@JvmName("epochSecondsOfInstant")
fun getEpochSeconds(instant: ReadableInstant): Long = instant.epochSeconds
