/*
 * Pairs one calendar date with the schedule items that belong to it.
 */
package com.torlator.awe.schedule

import com.syladex.awe.atc.v5.legacy.model.schedule.ScheduleItem
import org.joda.time.LocalDate

data class DaySchedule(
        val localDate: LocalDate,
        val items: List<ScheduleItem>)
