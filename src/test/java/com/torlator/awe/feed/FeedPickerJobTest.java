/*
 * Exercises FeedPickerActivity's first tab against the test server's feed index. The tests check
 * that the index is listed, that preview groups can be hidden, that a failed load can be retried,
 * and that picking a feed saves its URL and restarts the app. The restart is routed through
 * ShadowProcessPhoenix, which records the requested intents in a static list instead of ending the
 * process. setUp clears that list before each test. rows flattens the RecyclerView's laid-out
 * children into strings, and find does a depth-first view search used by both the list and
 * checkbox lookups.
 */
package com.torlator.awe.feed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.torlator.awe.R;
import com.torlator.awe.StartActivity;
import com.torlator.awe.config.FeedPickerPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feed picker: the server index listed, a feed picked, saved as the feed URL and the app restarted on it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedPickerJobTest.ShadowProcessPhoenix.class, instrumentedPackages = "com.jakewharton.processphoenix")
public class FeedPickerJobTest {
    /**
     * Serves the feed index the picker loads. The retry test stops and restarts it.
     */
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Before
    public void setUp() throws Exception {
        // The list is static, so it is cleared before each test so that only restarts from that
        // test are seen.
        ShadowProcessPhoenix.rebirths.clear();
        AppRunner.startHome();
    }

    @Test
    public void pickedFeedIsSavedAndTheAppRestartsOnIt() {
        // These are the preferences the picker writes the chosen URL into.
        FeedPickerPreferences preferences = IocContainerManager.getInstance().getIocContainer().get(FeedPickerPreferences.class);
        Fragment byName = byName(FeedPickerActivity.newIntent(AppRunner.app()));
        RecyclerView list = list(byName);
        // Four rows means two group headers with one feed under each. A feed row reads "local (v0)
        // " followed by the server's URL.
        assertTrue(AppRunner.runUntil(() -> rows(list).size() == 4, 10000));
        String feed = "local (v0) " + server.baseUrl();
        assertEquals(asList("contentserver", feed, "contentserver-preview", feed), rows(list));

        // Another feed is in use, so the picker asks before switching.
        preferences.setBaseUrl("http://127.0.0.1:1/");
        // Child 1 is the feed row under the first group. Tapping it brings up the confirmation
        // dialog, whose positive button approves the switch.
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The restart is requested asynchronously after the saved URL changes, so the test waits
        // for the recorded intent.
        assertTrue(AppRunner.runUntil(() -> !ShadowProcessPhoenix.rebirths.isEmpty(), 5000));
        assertEquals(server.baseUrl(), preferences.getBaseUrl());
        Intent restart = ShadowProcessPhoenix.rebirths.get(0);
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent targets StartActivity with FLAG_ACTIVITY_CLEAR_TASK set, so the new
        // launch begins a fresh task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void hidePreviewDropsThePreviewFeeds() {
        Fragment byName = byName(FeedPickerActivity.newIntent(AppRunner.app()));
        RecyclerView list = list(byName);
        assertTrue(AppRunner.runUntil(() -> rows(list).size() == 4, 10000));

        // The first CheckBox found depth-first in the tab is the hide-preview toggle.
        find(byName.getView(), CheckBox.class).performClick();

        // Hiding drops both the preview group header and its feed, leaving two rows.
        assertTrue(AppRunner.runUntil(() -> rows(list).size() == 2, 5000));
        assertEquals(asList("contentserver", "local (v0) " + server.baseUrl()), rows(list));
    }

    @Test
    public void serverDownShowsRetryThatLoadsTheIndex() {
        // With the server down, the tab shows the inline error's reconnect view instead of the
        // list.
        server.stop();
        Fragment byName = byName(FeedPickerActivity.newIntent(AppRunner.app()));
        View retry = byName.getView().findViewById(com.syladex.awe.core.R.id.awe_inlineerror_reconnectmessage);
        assertTrue(AppRunner.runUntil(() -> retry.getVisibility() == View.VISIBLE, 10000));

        // After the server is back, a tap on retry must load the index, make the list visible and
        // fill it with all four rows.
        server.restart();
        retry.performClick();

        RecyclerView list = list(byName);
        assertTrue(AppRunner.runUntil(() -> rows(list).size() == 4 && list.getVisibility() == View.VISIBLE, 10000));
    }

    /** The first tab (BY NAME) of the picker started with the given intent. */
    private static Fragment byName(Intent intent) {
        FeedPickerActivity picker = Robolectric.buildActivity(FeedPickerActivity.class, intent).setup().get();
        ViewPager pager = picker.findViewById(R.id.awe_feedpicker_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // FragmentStatePagerAdapter.instantiateItem returns the fragment already created for
        // position 0, not a new one.
        return (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 0);
    }

    private static RecyclerView list(Fragment fragment) {
        return find(fragment.getView(), RecyclerView.class);
    }

    /** Each shown row: a group's name, or a feed's label and URL. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Group rows have no text2, so they contribute just their name. Feed rows append a
            // space and the URL.
            TextView url = row.findViewById(android.R.id.text2);
            rows.add(((TextView) row.findViewById(android.R.id.text1)).getText() + (url != null ? " " + url.getText() : ""));
        }
        return rows;
    }

    /**
     * Pre-order depth-first search that returns the first view of the type, or null when none is
     * found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Records the restart the app asks for instead of ending the test's process. */
    @Implements(ProcessPhoenix.class)
    public static class ShadowProcessPhoenix {
        /**
         * Each intent passed to triggerRebirth is appended in order, so index 0 is the first
         * intent requested.
         */
        public static final List<Intent> rebirths = new ArrayList<>();

        @Implementation
        protected static void triggerRebirth(Context context, Intent... nextIntents) {
            rebirths.addAll(Arrays.asList(nextIntents));
        }
    }
}
