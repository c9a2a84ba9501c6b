/*
 * Holds the per-day schedules, in order, that the schedule pages display.
 */
package com.torlator.awe.ui.linear

data class LinearScheduleUiModel(val items: List<LinearDaySchedule>)
