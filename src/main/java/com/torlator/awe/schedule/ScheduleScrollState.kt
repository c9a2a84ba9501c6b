/*
 * Mutable flags marking which automatic schedule scrolls have already happened.
 */
package com.torlator.awe.schedule

data class ScheduleScrollState(
        var isCurrentDateScrolled: Boolean,
        var isCurrentTimeScrolled: Boolean
)
