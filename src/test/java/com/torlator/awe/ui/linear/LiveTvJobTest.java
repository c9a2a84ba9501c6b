/*
 * Checks the live TV screen end to end: the schedule pager, the row marked as on now, the live
 * player with its Wi-Fi gate, and the empty state when the server is stopped. titleOnNow computes
 * the expected program on its own from the server's content file. onNowRow finds what the app
 * shows by scanning the fragments of the pager's current page. Each test starts from the home
 * activity that setUp opens and reaches LinearActivity through the nav drawer.
 */
package com.torlator.awe.ui.linear;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlator.awe.R;
import com.torlator.awe.auth.LinearVideoRequestHandlerActivity;
import com.torlator.awe.ui.player.VideoPlayerActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveTvJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    private Activity home;

    @Before
    public void setUp() throws Exception {
        home = AppRunner.startHome();
    }

    @Test
    public void liveTvShowsTodaysScheduleWithWhatIsOnNowAndThePlayerOpensTheLiveStream() throws Exception {
        // The expected title is taken both before and after the screen loads, because the program
        // on now can change while the schedule downloads; either one is accepted.
        String before = titleOnNow();
        LinearActivity live = openLiveTv();
        ViewPager pager = live.findViewById(R.id.awe_linear_schedule_pager);
        // Waits until the pager has an adapter and the current page has laid out a row marked as
        // on now.
        assertTrue(AppRunner.runUntil(() -> pager.getAdapter() != null && onNowRow(live) != null, 20000));

        // Today's date in the schedule's zone, formatted with the app's own pattern, must be the
        // current page's title, so the pager opens on today.
        String today = DateTimeFormat.forPattern(live.getString(R.string.schedule_date_format))
                .print(DateTime.now(DateTimeZone.forID("America/Chicago")));
        assertEquals(today, pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        assertTrue(Arrays.asList(before, titleOnNow()).contains(onNowRow(live)));

        View player = live.findViewById(R.id.awe_linear_player);
        assertTrue(AppRunner.runUntil(() -> player.getVisibility() == View.VISIBLE, 10000));
        assertEquals(live.getString(R.string.awe_linear_currently_live), ((TextView) live.findViewById(R.id.awe_linear_status)).getText().toString());
        // Tapping the live player on Wi-Fi: the request handler checks the linear config, then opens the player.
        AppRunner.onWifi(live);
        player.performClick();
        assertTrue(AppRunner.startNext(10000) instanceof LinearVideoRequestHandlerActivity);
        assertTrue(AppRunner.startNext(10000) instanceof VideoPlayerActivity);
    }

    @Test
    public void offWifiTheLivePlayerAsksForWifiInstead() throws Exception {
        LinearActivity live = openLiveTv();
        View player = live.findViewById(R.id.awe_linear_player);
        assertTrue(AppRunner.runUntil(() -> player.getVisibility() == View.VISIBLE, 10000));
        player.performClick();
        assertTrue(AppRunner.runUntil(() -> live.getSupportFragmentManager().findFragmentByTag("DIALOG_VIDEO_WIFI_ONLY") != null, 5000));
        // Nothing may have been started; the click ends at the dialog.
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
    }

    @Test
    public void withTheServerDownTheScheduleIsEmpty() throws Exception {
        // Stopped before the screen opens, so its schedule download fails from the start.
        server.stop();
        LinearActivity live = openLiveTv();
        View empty = live.findViewById(R.id.awe_linear_schedule_empty);
        assertTrue(AppRunner.runUntil(() -> empty.getVisibility() == View.VISIBLE, 20000));
        // With no schedule the pager is hidden and the empty view shown in its place.
        assertEquals(View.GONE, live.findViewById(R.id.awe_linear_schedule_pager).getVisibility());
    }

    /** Picks "Live TV" as the nav drawer does. */
    private LinearActivity openLiveTv() throws Exception {
        return (LinearActivity) AppRunner.openFromDrawer(home, R.string.menu_linear, 10000);
    }

    /** The episode title of the expanded row (the one on now) of the page shown, or null. */
    private static String onNowRow(LinearActivity live) {
        // A fragment counts as the shown page when its "INDEX" argument equals the pager's current
        // item; fragments without a view are skipped.
        ViewPager pager = live.findViewById(R.id.awe_linear_schedule_pager);
        for (Fragment fragment : live.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == null || fragment.getArguments().getInt("INDEX") != pager.getCurrentItem()) {
                continue;
            }
            RecyclerView list = fragment.getView().findViewById(R.id.awe_linear_schedule_list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // The first laid-out row whose show title is visible is taken as the expanded,
                // on-now row.
                if (row.findViewById(R.id.awe_linear_schedule_show_title).getVisibility() == View.VISIBLE) {
                    return ((TextView) row.findViewById(R.id.awe_linear_schedule_episode_title)).getText().toString();
                }
            }
        }
        return null;
    }

    /** The title of the program airing now by the content server's data: its programs cycle back to back from the epoch. */
    private static String titleOnNow() throws Exception {
        JsonObject data;
        // Relative path, resolved against the working directory of the test run.
        try (FileReader reader = new FileReader("stubs/server/content.json")) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        JsonArray programs = data.getAsJsonObject("schedule").getAsJsonArray("programs");
        // Sum of all program lengths in seconds; an empty programs list leaves it 0, and floorMod
        // then throws ArithmeticException.
        long cycle = 0;
        for (JsonElement program : programs) {
            cycle += program.getAsJsonObject().get("minutes").getAsLong() * 60;
        }
        // Seconds since the epoch, wrapped into one cycle. Example: programs of 30 and 60 minutes
        // make a 5400-second cycle; at 6000 seconds since the epoch, at is 600, and 600 - 1800 is
        // below zero, so the first program is airing.
        long at = Math.floorMod(System.currentTimeMillis() / 1000, cycle);
        for (JsonElement program : programs) {
            // Each length is subtracted in turn; the program that first takes at below zero is the
            // one airing.
            at -= program.getAsJsonObject().get("minutes").getAsLong() * 60;
            if (at < 0) {
                String assetId = program.getAsJsonObject().get("assetId").getAsString();
                for (JsonElement asset : data.getAsJsonArray("assets")) {
                    // The program's assetId is matched against each asset's assetID key.
                    if (asset.getAsJsonObject().get("assetID").getAsString().equals(assetId)) {
                        return asset.getAsJsonObject().get("title").getAsString();
                    }
                }
            }
        }
        // Reached when no program that left at below zero has a matching asset.
        throw new AssertionError();
    }
}
