/*
 * Receives widget broadcasts and renders the schedule widget's frame. Time or date changes and the
 * scheduled-update action rebuild every instance of this provider; system update requests rebuild
 * only the ids they carry. A rebuild shows the progress bar, binds the list to the remote-views
 * service and marks its data changed. The list factory then broadcasts ACTION_LOAD_FINISHED, and
 * that handler swaps the spinner for the time-zone label or shows a message. onEnabled registers a
 * daily alarm and starts the update service; onDisabled cancels both, using the identical intents
 * the configuration builds.
 */
package com.torlator.awe.schedulewidget;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.torlator.awe.R;
import com.torlator.awe.schedule.ScheduleConfiguration;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;

import timber.log.Timber;

public class ScheduleWidgetProvider extends AppWidgetProvider {
    /**
     * Action and extra keys shared with ScheduleWidgetViewsFactory, which sends both the
     * load-finished broadcast and a scheduled-update broadcast once its config has downloaded.
     */
    public static final String ACTION_SCHEDULED_UPDATE = "schedule_update";
    public static final String EXTRA_WIDGET_ID = "widget_id";
    public static final String EXTRA_LOAD_FINISHED_MSG = "load_finished_msg";
    public static final String ACTION_LOAD_FINISHED = "load_finished";


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case Intent.ACTION_TIME_CHANGED:
                case Intent.ACTION_DATE_CHANGED:
                case ACTION_SCHEDULED_UPDATE:
                    // This path rebuilds all instances and never reads the widget-id extra.
                    onManuallyUpdate(context);
                    break;
                case ACTION_LOAD_FINISHED:
                    onLoadFinished(context, intent);
                    break;
                default:
                    Timber.v("Unhandled action: %s", action);
                    break;
            }
        } else {
            Timber.v("Action is null");
        }
        // The base class still sees every intent, so the standard widget actions reach onUpdate,
        // onEnabled and onDisabled.
        super.onReceive(context, intent);
    }

    private void onLoadFinished(Context context, Intent intent) {
        // Without a valid widget id the broadcast changes nothing.
        int widgetId = intent.getIntExtra(EXTRA_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Carries only visibility and text changes, so partiallyUpdateAppWidget keeps the adapter
        // and click intents set in performUpdate. By default the spinner is hidden and the zone
        // label shown.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.awe_schedulewidget);
        views.setViewVisibility(R.id.awe_schedulewidget_timezone, View.VISIBLE);
        views.setViewVisibility(R.id.awe_global_progressbar, View.GONE);

        String loadFinishedMessage = intent.getStringExtra(EXTRA_LOAD_FINISHED_MSG);
        // The message goes into the error text, which is visible only while the list is empty
        // because that container is its empty view. DOWNLOADING_CONFIG keeps the spinner and hides
        // the zone, since loading is still going on.
        if (!TextUtils.isEmpty(loadFinishedMessage)) {
            views.setTextViewText(R.id.awe_schedulewidget_errormessage, loadFinishedMessage);
            if (loadFinishedMessage.equals(ScheduleWidgetViewsFactory.DOWNLOADING_CONFIG)) {
                views.setViewVisibility(R.id.awe_global_progressbar, View.VISIBLE);
                views.setViewVisibility(R.id.awe_schedulewidget_timezone, View.GONE);
            }
        }

        appWidgetManager.partiallyUpdateAppWidget(widgetId, views);
    }

    @Override
    public void onEnabled(final Context context) {
        super.onEnabled(context);

        // If no alarm service is returned, neither the alarm nor the update service is started.
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            ScheduleWidgetConfiguration configuration = IocContainerManager.getInstance().getIocContainer().get(
                    ScheduleWidgetConfiguration.class);

            // RTC does not wake the device. The first trigger falls between 00:00 and 01:59 of the
            // next day in the schedule zone, and the alarm repeats daily. It fires
            // ACTION_SCHEDULED_UPDATE back into onReceive.
            alarmManager.setRepeating(
                    AlarmManager.RTC,
                    configuration.getUpdateTime(),
                    AlarmManager.INTERVAL_DAY,
                    configuration.getUpdatePendingIntent(context));

            context.startService(configuration.getUpdateServiceIntent(context));
        }
    }

    @Override
    public void onDisabled(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            ScheduleWidgetConfiguration configuration = IocContainerManager.getInstance().getIocContainer().get(
                    ScheduleWidgetConfiguration.class);

            // The PendingIntent is rebuilt identically here, so cancel matches the alarm set in
            // onEnabled.
            alarmManager.cancel(configuration.getUpdatePendingIntent(context));
            context.stopService(configuration.getUpdateServiceIntent(context));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        performUpdate(context, appWidgetManager, appWidgetIds);
    }

    protected void onManuallyUpdate(Context context) {
        final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        final ComponentName componentName = getComponentName(context);
        // Looks up every id bound to getComponentName, which subclasses may override to target
        // another provider.
        performUpdate(context, widgetManager, widgetManager.getAppWidgetIds(componentName));
    }

    /**
     * Builds a complete layout for each id and replaces the widget's previous views.
     */
    private void performUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        final ScheduleConfiguration configuration = iocContainer.get(ScheduleConfiguration.class);
        final ScheduleWidgetConfiguration widgetConfiguration =
                iocContainer.get(ScheduleWidgetConfiguration.class);

        for (int appWidgetId : appWidgetIds) {
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.awe_schedulewidget);
            remoteViews.setTextViewText(R.id.awe_schedulewidget_provider,
                    widgetConfiguration.getWidgetTitle());
            remoteViews.setTextViewText(R.id.awe_schedulewidget_title,
                    context.getString(R.string.schedulewidget_header_title));
            // The short zone name is taken for the current instant, so a daylight-saving
            // abbreviation matches now. It stays hidden until the load finishes.
            remoteViews.setTextViewText(R.id.awe_schedulewidget_timezone,
                    configuration.getTimeZone().getShortName(System.currentTimeMillis()));

            remoteViews.setViewVisibility(R.id.awe_schedulewidget_timezone, View.GONE);
            remoteViews.setViewVisibility(R.id.awe_global_progressbar, View.VISIBLE);

            final Intent serviceIntent = widgetConfiguration.getRemoteViewsServiceIntent(context, appWidgetId);
            // Each widget gets its own binding intent, because the service intent's data is unique
            // per id.
            remoteViews.setRemoteAdapter(R.id.awe_schedulewidget_schedule, serviceIntent);

            remoteViews.setEmptyView(R.id.awe_schedulewidget_schedule, R.id.awe_schedulewidget_errorcontainer);
            // The retry button sends the same scheduled-update broadcast as the daily alarm.
            remoteViews.setOnClickPendingIntent(R.id.awe_schedulewidget_errorretry,
                    widgetConfiguration.getUpdatePendingIntent(context));

            remoteViews.setPendingIntentTemplate(R.id.awe_schedulewidget_schedule,
                    widgetConfiguration.getLaunchPendingIntentTemplate(context));

            // The whole container reuses the launch template directly, so a click outside the rows
            // opens the app too.
            remoteViews.setOnClickPendingIntent(R.id.awe_schedulewidget_container,
                    widgetConfiguration.getLaunchPendingIntentTemplate(context));

            // Marking the data changed makes the factory run onDataSetChanged, which fetches the
            // schedule and then sends the load-finished broadcast.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.awe_schedulewidget_schedule);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    protected ComponentName getComponentName(Context context) {
        return new ComponentName(context, ScheduleWidgetProvider.class);
    }
}
