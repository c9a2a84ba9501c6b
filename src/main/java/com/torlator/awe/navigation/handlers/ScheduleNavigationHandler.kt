/*
 * Turns an add-reminder action into a calendar event intent when the device can handle one, and
 * otherwise shows a long toast instead.
 */
package com.torlator.awe.navigation.handlers

import android.widget.Toast

import com.torlator.awe.R
import com.torlator.awe.navigation.action.AddReminderNavigationAction
import com.syladex.awe.android.util.CalendarEventIntentGenerator
import com.syladex.awe.core.navigation.NavigationAction
import com.syladex.awe.core.navigation.NavigationHandler
import com.google.common.base.Objects

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import timber.log.Timber

/**
 * Handles actions related to the schedule/reminders.
 */
class ScheduleNavigationHandler : NavigationHandler {
    override fun canHandle(action: NavigationAction): Boolean {
        return Objects.equal(action.getId(), 1441353693L)
    }

    override fun handle(action: NavigationAction) {
        Timber.v("[handle] action= %s", action)

        // The cast assumes canHandle matched; the reminder supplies the title and the start and
        // end times in epoch seconds.
        val reminderInfo = (action as AddReminderNavigationAction).reminderInfo

        if (CalendarEventIntentGenerator.isIntentSupported(action.context)) {
            // We support reminders via the native calendar
            val reminderText =
                String.format(action.context.getString(R.string.awe_reminder_text), reminderInfo.title)

            // Seconds become milliseconds, so 1,700 s gives 1,700,000 ms; wrapping that in a
            // DateTime and reading millis back returns the same instant, so the zone does not
            // change the value.
            val startTime = DateTime(reminderInfo.epochStartTimeSec * 1000L, DateTimeZone.getDefault()).millis
            val endTime = DateTime(reminderInfo.epochEndTimeSec * 1000L, DateTimeZone.getDefault()).millis

            val calendarEvent = CalendarEventIntentGenerator.CalendarEvent(
                startTime, endTime, false, true, reminderText
            )
            action.context.startActivity(CalendarEventIntentGenerator.generateIntent(action.context, calendarEvent))
        } else {
            // This text is fixed in code rather than read from resources, unlike the reminder text
            // above.
            val message = "We are unable to create calendar events on your device."
            Toast.makeText(action.context, message, Toast.LENGTH_LONG).show()
        }
    }
}
