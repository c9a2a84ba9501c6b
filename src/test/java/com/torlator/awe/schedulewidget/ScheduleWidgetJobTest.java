package com.torlator.awe.schedulewidget;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.LaunchActivity;
import com.torlator.awe.R;
import com.torlator.awe.StartActivity;
import com.syladex.awe.core.ioc.IocContainerManager;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleWidgetJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    private ShadowAppWidgetManager widgets;
    private int widgetId;
    private RemoteViewsService.RemoteViewsFactory factory;

    @Before
    public void setUp() {
        widgets = shadowOf(AppWidgetManager.getInstance(AppRunner.app()));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // The launcher adds the widget: AppWidgetManager enables the provider and calls its onUpdate with the new id.
        widgetId = widgets.createWidget(ScheduleWidgetProvider.class, R.layout.awe_schedulewidget);
        // The widget host binds the list to the provider's RemoteViewsService, which serves the views factory.
        Intent serviceIntent = IocContainerManager.getInstance().getIocContainer().get(ScheduleWidgetConfiguration.class)
                .getRemoteViewsServiceIntent(AppRunner.app(), widgetId);
        factory = Robolectric.buildService(ScheduleWidgetRemoteViewsService.class, serviceIntent).create().get()
                .onGetViewFactory(serviceIntent);
        factory.onCreate();
    }

    @Test
    public void theWidgetListsTonightsScheduleFromTheServerAndItsClickOpensTheApp() throws Exception {
        View widget = widgets.getViewFor(widgetId);
        assertEquals(AppRunner.app().getString(R.string.app_name), text(widget, R.id.awe_schedulewidget_provider));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.awe_global_progressbar).getVisibility());

        // The first refresh downloads the config, then has the provider rebuild the widget, which refreshes the list again.
        assertEquals(ScheduleWidgetViewsFactory.DOWNLOADING_CONFIG, refresh());
        assertTrue(AppRunner.runUntil(() -> widgets.getViewFor(widgetId) != widget, 20000));
        assertEquals("", refresh());

        // 8 to 11 PM in the schedule's zone (America/Chicago): what the server's cycle airs then, from the program
        // already on at 8 to the one on at 11.
        List<String> rows = rows();
        assertTrue(rows.toString(), rows.size() >= 3 && rows.stream().allMatch(row -> row.matches("(7|8|9|10):\\d\\d \\S.*")));
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.startsWith("8:00 ")));

        widgets.getViewFor(widgetId).findViewById(R.id.awe_schedulewidget_container).performClick();
        assertTrue(AppRunner.startNext(10000) instanceof LaunchActivity);
        assertTrue(AppRunner.startNext(10000) instanceof StartActivity);
    }

    @Test
    public void theFirstWidgetSetsADailyRefreshAndStartsTheServiceThatPassesClockChangesOn() throws Exception {
        // onEnabled: a daily alarm from just after the next midnight in the schedule's zone.
        AlarmManager alarms = AppRunner.app().getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        DateTime midnight = DateTime.now(DateTimeZone.forID("America/Chicago")).withTimeAtStartOfDay().plusDays(1);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() >= midnight.getMillis() && alarm.getTriggerAtMs() < midnight.plusHours(2).getMillis());
        View widget = widgets.getViewFor(widgetId);
        shadowOf(alarms).fireAlarm(alarm);
        assertTrue(AppRunner.runUntil(() -> widgets.getViewFor(widgetId) != widget, 10000));

        // ... and the update service, which hands a time zone change to the provider.
        Intent started = shadowOf(AppRunner.app()).getNextStartedService();
        assertEquals(ScheduleWidgetUpdateService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ScheduleWidgetUpdateService.class, started).create().startCommand(0, 1);
        View rebuilt = widgets.getViewFor(widgetId);
        AppRunner.app().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(AppRunner.runUntil(() -> widgets.getViewFor(widgetId) != rebuilt, 10000));
    }

    @Test
    public void withTheServerDownTheWidgetReportsTheErrorAndItsRetryUpdatesItAgain() throws Exception {
        server.stop();
        assertEquals(ScheduleWidgetViewsFactory.DOWNLOADING_CONFIG, refresh());
        String[] error = new String[1];
        assertTrue(AppRunner.runUntil(() -> (error[0] = loadFinished(0, 1)) != null, 20000));
        assertFalse(error[0].isEmpty());
        assertEquals(0, factory.getCount());

        View widget = widgets.getViewFor(widgetId);
        widget.findViewById(R.id.awe_schedulewidget_errorretry).performClick();
        assertTrue(AppRunner.runUntil(() -> widgets.getViewFor(widgetId) != widget, 10000));
    }

    /** Runs the factory's onDataSetChanged as the widget host does, off the main thread, and returns the message it reports. */
    private String refresh() {
        int sent = shadowOf(AppRunner.app()).getBroadcastIntents().size();
        Thread thread = new Thread(factory::onDataSetChanged);
        thread.start();
        assertTrue(AppRunner.runUntil(() -> !thread.isAlive(), 20000));
        return loadFinished(sent, 0);
    }

    /** The message ("" for none) of the load-finished broadcast after the first {@code skip} of them sent since the {@code from}th broadcast, or null. */
    private static String loadFinished(int from, int skip) {
        List<Intent> sent = shadowOf(AppRunner.app()).getBroadcastIntents();
        for (Intent broadcast : sent.subList(from, sent.size())) {
            if (ScheduleWidgetProvider.ACTION_LOAD_FINISHED.equals(broadcast.getAction()) && skip-- == 0) {
                return broadcast.hasExtra(ScheduleWidgetProvider.EXTRA_LOAD_FINISHED_MSG)
                        ? broadcast.getStringExtra(ScheduleWidgetProvider.EXTRA_LOAD_FINISHED_MSG) : "";
            }
        }
        return null;
    }

    /** "air time, show" of each row the factory serves. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            View row = factory.getViewAt(i).apply(AppRunner.app(), null);
            rows.add(text(row, R.id.awe_schedulewidget_airtime) + " " + text(row, R.id.awe_schedulewidget_showtitle));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
