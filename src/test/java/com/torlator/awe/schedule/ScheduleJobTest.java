/*
 * Opens the schedule from the home screen's nav drawer and checks it against the test server. In
 * the success case there are fourteen day tabs starting today in the America/Chicago zone, the
 * first page is shown, and each row reads show / episode / air time. In the failure case the
 * stopped server shows the inline error with the viewpager hidden, and retry after restart fills
 * the page and hides the feedback view. shownRows reads only the page fragment whose index
 * argument matches the pager's current item.
 */
package com.torlator.awe.schedule;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    /**
     * Home activity from setUp; openSchedule starts the drawer from it.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        home = AppRunner.startHome();
    }

    @Test
    public void theScheduleListsTheProgramsByDayFromToday() throws Exception {
        ScheduleActivity schedule = openSchedule();
        TabLayout tabs = schedule.findViewById(R.id.awe_schedule_pageindicator);
        // Loading is asynchronous, so the test waits up to twenty seconds for the tabs and at
        // least one row on the current page.
        assertTrue(AppRunner.runUntil(() -> tabs.getVisibility() == View.VISIBLE && !shownRows(schedule).isEmpty(), 20000));

        // Days from today in the schedule's zone (America/Chicago), as many as the server gives (14), today's page shown.
        DateTime today = DateTime.now(DateTimeZone.forID("America/Chicago"));
        String format = schedule.getString(R.string.schedule_date_format);
        assertEquals(14, tabs.getTabCount());
        // Tab titles use the app's own date pattern. For example, tab 0 is today formatted with
        // schedule_date_format, and tab 1 is the next day.
        assertEquals(DateTimeFormat.forPattern(format).print(today), ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals(DateTimeFormat.forPattern(format).print(today.plusDays(1)), ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        assertEquals(0, ((ViewPager) schedule.findViewById(R.id.awe_schedule_viewpager)).getCurrentItem());
        // Each row: the show, the episode and its air time.
        String row = shownRows(schedule).get(0);
        // The show must be one of the five the server knows, followed by any episode title and a
        // 12-hour time such as 7:30 PM.
        assertTrue(row, row.matches("(Inside the Huddle|Training Camp Diaries|Legends of the Star|Season in Review|Road to the Playoffs)"
                + " / .+ / \\d{1,2}:\\d\\d [AP]M"));
    }

    @Test
    public void withTheServerDownTheScheduleShowsAnErrorWhoseRetryLoadsIt() throws Exception {
        server.stop();
        ScheduleActivity schedule = openSchedule();
        TextView message = schedule.findViewById(R.id.awe_inlineerror_message);
        View retry = schedule.findViewById(R.id.awe_inlineerror_reconnectmessage);
        // The inline error's reconnect view becoming visible marks the failed load. Its message
        // must be the schedule error string.
        assertTrue(AppRunner.runUntil(() -> retry.getVisibility() == View.VISIBLE, 20000));
        assertEquals(schedule.getString(R.string.schedulewidget_error), message.getText().toString());
        assertEquals(View.GONE, schedule.findViewById(R.id.awe_schedule_viewpager).getVisibility());

        server.restart();
        retry.performClick();
        // After the server is restarted and retry is tapped, rows appear and the inline feedback
        // container is hidden.
        assertTrue(AppRunner.runUntil(() -> !shownRows(schedule).isEmpty(), 20000));
        assertEquals(View.GONE, schedule.findViewById(R.id.awe_schedule_inline_feedback).getVisibility());
    }

    /** Asks for the schedule screen as the nav drawer's "Schedule" entry does. */
    private ScheduleActivity openSchedule() throws Exception {
        // Fails by exception or cast if the drawer entry does not lead to ScheduleActivity within
        // ten seconds.
        return (ScheduleActivity) AppRunner.openFromDrawer(home, R.string.menu_schedule, 10000);
    }

    /** "show / episode / air time" of each row laid out on the page shown. */
    private static List<String> shownRows(ScheduleActivity schedule) {
        ViewPager pager = schedule.findViewById(R.id.awe_schedule_viewpager);
        List<String> rows = new ArrayList<>();
        for (Fragment fragment : schedule.getSupportFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages attached, so only the fragment whose ARG_INDEX
            // equals the current item is read.
            if (fragment instanceof SchedulePageFragment && fragment.getView() != null
                    && fragment.getArguments().getInt(SchedulePageFragment.ARG_INDEX) == pager.getCurrentItem()) {
                RecyclerView list = fragment.getView().findViewById(R.id.awe_schedule_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    rows.add(text(row, R.id.awe_schedule_itemtitle) + " / " + text(row, R.id.awe_schedule_itemsubtitle)
                            + " / " + text(row, R.id.awe_schedule_itemairtime));
                }
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        // Reads one row's text view by id as a string.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
