/*
 * Supplies the schedule widget's settings: a daily time window, a randomised next-day refresh
 * moment, a cache lifetime, a time formatter, and the intents for launching the app, sending the
 * update broadcast, starting the update service and binding the list service. Each time value
 * starts from midnight of the current day in the schedule's time zone. That midnight is read fresh
 * on every call, so results move on when that zone's day rolls over.
 */
package com.torlator.awe.schedulewidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.torlator.awe.LaunchActivity;
import com.torlator.awe.R;
import com.torlator.awe.schedule.ScheduleConfiguration;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DefaultScheduleWidgetConfiguration implements ScheduleWidgetConfiguration {
    /**
     * Hour offsets from midnight for the window; each is reduced by one minute when used.
     */
    private static final int START_HOUR = 20;
    private static final int END_HOUR = 23;

    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormat.forPattern("h:mm");

    // Scheduled updates get a random offset within this period after midnight
    private static final int UPDATE_PERIOD_IN_SECONDS = (int) TimeUnit.HOURS.toSeconds(2);

    /**
     * Used only to draw the update-time offset.
     */
    private final Random mRandom = new SecureRandom();

    private final Context mContext;
    private final ScheduleConfiguration scheduleConfiguration;

    public DefaultScheduleWidgetConfiguration(Context context,
                                              ScheduleConfiguration scheduleConfiguration) {
        mContext = context;
        this.scheduleConfiguration = scheduleConfiguration;
    }

    @Override
    public String getWidgetTitle() {
        return mContext.getString(R.string.app_name);
    }

    @Override
    public long getStartTimeMillis() {
        // For example, midnight plus 20 hours minus one minute is 19:59 today in the schedule
        // zone, returned as epoch milliseconds.
        return getStartOfToday().plusHours(START_HOUR).minusMinutes(1).getMillis();
    }

    @Override
    public long getEndTimeMillis() {
        // By the same arithmetic the window ends at 22:59, three hours after the start.
        return getStartOfToday().plusHours(END_HOUR).minusMinutes(1).getMillis();
    }

    @Override
    public long getUpdateTime() {
        // Tomorrow's midnight plus a fresh random offset, so the result lies between 00:00:00 and
        // 01:59:59 of the next day; each call draws a new offset.
        return getStartOfToday().plusDays(1).plusSeconds(mRandom.nextInt(UPDATE_PERIOD_IN_SECONDS)).getMillis();
    }

    private DateTime getStartOfToday() {
        // Joda's withTimeAtStartOfDay returns the first valid instant of the day, which is not
        // 00:00 on days where that time does not exist in the zone.
        return DateTime.now(scheduleConfiguration.getTimeZone()).withTimeAtStartOfDay();
    }

    @Override
    public long getCacheLifeTime() {
        // Milliseconds remaining until the next midnight in the schedule zone; at 23:00 this is
        // 3,600,000.
        return getStartOfToday().plusDays(1).getMillis() - System.currentTimeMillis();
    }

    @NonNull
    @Override
    public DateTimeFormatter getTimeFormatter() {
        return TIME_FORMATTER;
    }

    @Override
    public PendingIntent getLaunchPendingIntentTemplate(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent identity on every
        // call and refreshes its contents; the list combines it with each row's fill-in intent.
        return PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    @Override
    public Intent getLaunchFillInIntent(Context context) {
        // Merged into the list's click template when a row is clicked.
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }

    @Override
    public PendingIntent getUpdatePendingIntent(Context context) {
        final Intent intent = new Intent(context, ScheduleWidgetProvider.class);
        intent.setAction(ScheduleWidgetProvider.ACTION_SCHEDULED_UPDATE);
        // Request code 0 and no flags mean equal intents yield the same PendingIntent, which lets
        // onDisabled cancel the alarm that onEnabled registered.
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    @Override
    public Intent getUpdateServiceIntent(Context context) {
        return new Intent(context, ScheduleWidgetUpdateService.class);
    }

    @Override
    public Intent getRemoteViewsServiceIntent(Context context, int appWidgetId) {
        final Intent intent = new Intent(context, ScheduleWidgetRemoteViewsService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Intent.filterEquals ignores extras, so copying the intent's own URI form, which contains
        // the widget id, into its data makes the binding intent differ per widget; otherwise
        // widgets could share one list factory.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        return intent;
    }
}
