/*
 * Holds schedule display settings, defaulting to 28 days shown in the America/New_York time zone.
 */
package com.torlator.awe.schedule

import kotlin.jvm.JvmOverloads
import org.joda.time.DateTimeZone

data class ScheduleConfiguration @JvmOverloads constructor(
    val daysToDisplay: Int = 28,
    val timeZone: DateTimeZone = DateTimeZone.forID("America/New_York"))
