/*
 * Each test gets a fresh content server from the rule and launches the home in setUp. It then
 * builds a list activity directly from its intent and polls with AppRunner.runUntil until the grid
 * shows the expected count. Titles come from each item image's content description. A tap is
 * checked through the intent Robolectric recorded, without building the next screen. The error
 * test stops the server first, then restarts it on the same port so the retry can reach it.
 */
package com.torlator.awe;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ShowsActivity and MoviesActivity list the containers the server holds. */
@RunWith(RobolectricTestRunner.class)
public class ContainerListJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Before
    public void setUp() throws Exception {
        // The returned home screen is not used. The launch only runs the app's start path before
        // each test.
        AppRunner.startHome();
    }

    @Test
    public void showsListsTheShowsAndATapOpensTheShow() throws Exception {
        Activity shows = open(ShowsActivity.newIntent(AppRunner.app()));
        RecyclerView grid = shows.findViewById(R.id.awe_containers_grid);
        // runUntil returns false on timeout, which fails this assertTrue instead of hanging.
        assertTrue(AppRunner.runUntil(() -> titles(grid).size() == 3, 10000));

        // Compares the grid's child views in order, so the list order from the server is checked
        // as well as the titles.
        assertEquals(Arrays.asList("Inside the Huddle", "Training Camp Diaries", "Legends of the Star"), titles(grid));
        assertEquals("Weekly team magazine", ((TextView) grid.getChildAt(0).findViewById(R.id.awe_shows_itemtext)).getText().toString());

        // Child 1 is "Training Camp Diaries", checked above, so the show id expected below is
        // "camp".
        grid.getChildAt(1).performClick();
        // Returns null when nothing was started, which would make the next line throw
        // NullPointerException.
        Intent started = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(ShowDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("camp", started.getStringExtra("EXTRA_SHOW_ID"));
    }

    @Test
    public void moviesListsTheMoviesAndATapOpensTheFeature() throws Exception {
        Activity movies = open(MoviesActivity.newIntent(AppRunner.app()));
        RecyclerView grid = movies.findViewById(R.id.awe_containers_grid);
        assertTrue(AppRunner.runUntil(() -> titles(grid).size() == 2, 10000));

        assertEquals(Arrays.asList("Season in Review", "Road to the Playoffs"), titles(grid));

        // The first movie opens VideoDetailsActivity with its video id, not a show screen.
        grid.getChildAt(0).performClick();
        Intent started = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("review-feature", started.getStringExtra(VideoDetailsActivity.EXTRA_VIDEO_ID));
    }

    @Test
    public void withTheServerDownTheListShowsTheErrorAndRetryLoadsIt() throws Exception {
        // Stopped before the activity is built, so its first load fails.
        server.stop();
        Activity shows = open(ShowsActivity.newIntent(AppRunner.app()));
        View feedback = shows.findViewById(R.id.awe_global_inline_feedback);
        RecyclerView grid = shows.findViewById(R.id.awe_containers_grid);
        TextView retry = feedback.findViewById(R.id.awe_inlineerror_reconnectmessage);
        // The reconnect message becoming visible marks the error state.
        assertTrue(AppRunner.runUntil(() -> retry.getVisibility() == View.VISIBLE, 10000));
        assertEquals(shows.getString(R.string.page_is_not_available_message),
                ((TextView) feedback.findViewById(R.id.awe_inlineerror_message)).getText().toString());
        assertEquals(View.GONE, grid.getVisibility());

        // Must come before the click, or the retry would fail again. The port is the one the app
        // was pointed at in before().
        server.restart();
        retry.performClick();
        assertTrue(AppRunner.runUntil(() -> titles(grid).size() == 3, 10000));
        assertEquals(View.GONE, feedback.getVisibility());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // setup() drives the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The titles of the listed containers (each item's image is described by its title). */
    private static List<String> titles(RecyclerView grid) {
        // Stays empty while the grid is hidden, as in the error state, so size conditions keep
        // failing. String.valueOf turns a missing description into "null".
        List<String> titles = new ArrayList<>();
        if (grid.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                titles.add(String.valueOf(grid.getChildAt(i).findViewById(R.id.awe_shows_itemimage).getContentDescription()));
            }
        }
        return titles;
    }
}
