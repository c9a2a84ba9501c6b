package com.torlator.awe.ui.linear

import com.syladex.awe.core.linear.LinearAsset

import org.joda.time.LocalDate

/**
 * Linear day in the schedule, composed of the entities for the given day of the local date.
 */
data class LinearDaySchedule(val localDate: LocalDate, val assets: List<LinearAsset>)
