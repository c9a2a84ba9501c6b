package com.torlator.awe.navigation.action

/**
 * Model object representing the data associated with a reminder for a show.
 */
data class ReminderInfo(
    val epochStartTimeSec: Long,
    val epochEndTimeSec: Long,
    val title: String
)
