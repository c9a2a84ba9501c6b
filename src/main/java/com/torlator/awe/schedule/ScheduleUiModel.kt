/*
 * The states the schedule screen can show: loading, error, or day-grouped items.
 */
package com.torlator.awe.schedule

sealed class ScheduleUiModel {
    object LOADING : ScheduleUiModel()
    object ERROR : ScheduleUiModel()
    data class Schedule(val items: List<DaySchedule>) : ScheduleUiModel()
}
