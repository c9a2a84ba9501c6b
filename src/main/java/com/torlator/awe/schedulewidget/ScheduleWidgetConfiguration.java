/*
 * The contract through which the widget provider and the list factory read the widget's settings:
 * the title, the schedule time window and its formatter, the refresh and cache timing, and the
 * intents for launching, updating and binding the list service.
 */
package com.torlator.awe.schedulewidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import org.joda.time.format.DateTimeFormatter;

public interface ScheduleWidgetConfiguration {
    String getWidgetTitle();
    long getStartTimeMillis();
    long getEndTimeMillis();
    long getUpdateTime();
    long getCacheLifeTime();

    @NonNull
    DateTimeFormatter getTimeFormatter();

    PendingIntent getLaunchPendingIntentTemplate(Context context);
    Intent getLaunchFillInIntent(Context context);

    PendingIntent getUpdatePendingIntent(Context context);
    Intent getUpdateServiceIntent(Context context);

    Intent getRemoteViewsServiceIntent(Context context, int appWidgetId);
}
