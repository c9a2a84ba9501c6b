package com.torlator.utils

import org.joda.time.ReadableInstant

/**
 * Integer division truncates toward zero: 1999 ms gives 1, -1500 ms gives -1.
 */
val ReadableInstant.epochSeconds: Long get() = millis / 1000
