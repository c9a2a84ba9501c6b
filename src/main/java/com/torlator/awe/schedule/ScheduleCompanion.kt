/*
 * Converts an item's airTime.easternSeconds into a Joda DateTime in the given zone, scaling
 * seconds to milliseconds.
 */
package com.torlator.awe.schedule

import com.syladex.awe.atc.v5.legacy.model.schedule.ScheduleItem

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun ScheduleItem.airDateTime(dateTimeZone: DateTimeZone): DateTime {
    return DateTime(this.airTime.easternSeconds * 1000L, dateTimeZone)
}
