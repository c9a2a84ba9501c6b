package com.syladex.awe.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;

/**
 * Builds the intent that opens the device calendar's "new event" screen, filled in from a
 * {@link CalendarEvent}.
 */
public final class CalendarEventIntentGenerator {

    private CalendarEventIntentGenerator() {
    }

    /**
     * True when some installed app can take the intent, so starting it will not throw.
     */
    public static boolean isIntentSupported(@NonNull Context context) {
        return !context.getPackageManager().queryIntentActivities(newInsertIntent(), 0).isEmpty();
    }

    @NonNull
    public static Intent generateIntent(@NonNull Context context, @NonNull CalendarEvent event) {
        Intent intent = newInsertIntent()
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getStartTimeMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.getEndTimeMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, event.isAllDay())
                .putExtra(CalendarContract.Events.HAS_ALARM, event.hasAlarm() ? 1 : 0)
                .putExtra(CalendarContract.Events.TITLE, event.getTitle());
        // Started from outside an activity, the calendar needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @NonNull
    private static Intent newInsertIntent() {
        return new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
    }

    /**
     * An event from startTimeMillis to endTimeMillis (epoch milliseconds); hasAlarm asks the
     * calendar for a reminder.
     */
    public static class CalendarEvent {
        private final long mStartTimeMillis;
        private final long mEndTimeMillis;
        private final boolean mAllDay;
        private final boolean mHasAlarm;
        private final String mTitle;

        public CalendarEvent(long startTimeMillis, long endTimeMillis, boolean allDay, boolean hasAlarm, String title) {
            mStartTimeMillis = startTimeMillis;
            mEndTimeMillis = endTimeMillis;
            mAllDay = allDay;
            mHasAlarm = hasAlarm;
            mTitle = title;
        }

        public long getStartTimeMillis() {
            return mStartTimeMillis;
        }

        public long getEndTimeMillis() {
            return mEndTimeMillis;
        }

        public boolean isAllDay() {
            return mAllDay;
        }

        public boolean hasAlarm() {
            return mHasAlarm;
        }

        public String getTitle() {
            return mTitle;
        }
    }
}
