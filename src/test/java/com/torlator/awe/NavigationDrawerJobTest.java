/*
 * Drives the home screen's navigation drawer in Robolectric against the local content server that
 * the AppRunner.Server rule provides. setUp opens the home screen before each test. The first test
 * reads the five entry titles, then for each position opens the drawer, taps the entry and records
 * the class of the next activity that starts. pick and drawUntil share one pattern: while waiting
 * they draw the decor view onto a one-pixel canvas, because the drawer moves only when drawn. The
 * other tests check the watchlist count badge after two subscriptions, and the last entry of a
 * menu built from a debug config.
 */
package com.torlator.awe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.cyromex.cowboystve.navdrawer.CowboysNavDrawerIocModule;
import com.torlator.awe.config.AppConfig;
import com.torlator.awe.feed.FeedPickerActivity;
import com.torlator.awe.navdrawer.NavDrawerItem;
import com.torlator.awe.ui.linear.LinearActivity;
import com.torlator.awe.ui.watchlist.WatchlistActivity;
import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each entry of the navigation drawer opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    /**
     * Set anew by setUp for each test; every test and helper reads the drawer from this activity.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        home = AppRunner.startHome();
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        // Titles come from the list's child views, so this also checks that all five rows are laid
        // out; the order fixes positions 0 to 4, which the loop below taps.
        assertEquals(Arrays.asList("Featured", "Shows", "Watchlist", "Live TV", "More"), entries(home));

        List<Class<?>> opened = new ArrayList<>();
        // Each pass taps from the same home activity, and startNext waits up to 10000 ms for the
        // activity that entry starts; for example position 3, Live TV, must open LinearActivity
        // and position 4, More, SettingsActivity.
        for (int position = 0; position < 5; position++) {
            pick(home, position);
            opened.add(AppRunner.startNext(10000).getClass());
        }

        assertEquals(Arrays.asList(FeaturedGridTapeActivity.class, ShowsActivity.class, WatchlistActivity.class,
                LinearActivity.class, SettingsActivity.class), opened);
    }

    @Test
    public void theWatchlistEntryCountsTheSubscribedShows() throws Exception {
        // Both subscriptions are awaited with blockingAwait, so they have finished before the
        // drawer is checked.
        WatchlistAgent agent = IocContainerManager.getInstance().getIocContainer().get(WatchlistAgent.class);
        agent.subscribeContainer("camp").blockingAwait();
        agent.subscribeContainer("huddle").blockingAwait();

        ListView list = home.findViewById(R.id.awe_navigation_leftdrawer);
        // Row 2 is the Watchlist entry, by the order the first test checks; its badge must be
        // visible and read 2, one per subscribed show, within 5000 ms.
        assertTrue(AppRunner.runUntil(() -> {
            TextView count = list.getChildAt(2).findViewById(R.id.awe_navigation_itemcount);
            return count.getVisibility() == View.VISIBLE && count.getText().toString().equals("2");
        }, 5000));
    }

    @Test
    public void inDebugModeTheFeedsEntryOpensTheFeedPicker() throws Exception {
        // With isDebugModeEnabled set, the menu built from this config must end with the feeds
        // entry, which the next assertion checks.
        AppConfig debug = AppConfig.builder().brand("dallascowboys").bragAppId("").isDebugModeEnabled(true)
                .baseUrl("http://127.0.0.1/").deviceClass(DeviceClass.PHONE_LOW).build();
        List<NavDrawerItem> items = new CowboysNavDrawerIocModule().provideNavDrawerMenuArray(debug);
        assertEquals(R.string.menu_feeds, items.get(items.size() - 1).getTitleId());

        // openFromDrawer is given the last item's title id and a 5000 ms limit, and the activity
        // it returns must be a FeedPickerActivity.
        assertEquals(FeedPickerActivity.class, AppRunner.openFromDrawer(home, items.get(items.size() - 1).getTitleId(), 5000).getClass());
    }

    /**
     * Reads only the rows the ListView has created as children, so an entry scrolled out of view
     * would be missing; an empty list gives an empty result.
     */
    private static List<String> entries(Activity activity) {
        ListView list = activity.findViewById(R.id.awe_navigation_leftdrawer);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            entries.add(((TextView) list.getChildAt(i).findViewById(R.id.awe_navigation_itemtitle)).getText().toString());
        }
        return entries;
    }

    /** Opens the drawer and taps the entry at the position, as the user does. */
    private static void pick(Activity activity, int position) {
        DrawerLayout drawer = activity.findViewById(R.id.awe_navigation_drawerlayout);
        View root = activity.findViewById(R.id.awe_navigation_drawerviewcontainer);
        // The drawer opens on the container view, not on the list inside it; the opening is
        // animated, so the next line waits for it.
        drawer.openDrawer(root);
        assertTrue(drawUntil(activity, () -> drawer.isDrawerOpen(root)));
        ListView list = activity.findViewById(R.id.awe_navigation_leftdrawer);
        // performItemClick gets the row view, its position and, as the id, the position again.
        list.performItemClick(list.getChildAt(position), position, position);
        // The entry's screen opens once the drawer has slid shut.
        assertTrue(drawUntil(activity, () -> !drawer.isDrawerVisible(root)));
    }

    /** Runs the main looper and draws the window each time, as the screen does: the drawer slides on draws. */
    private static boolean drawUntil(Activity activity, BooleanSupplier condition) {
        // A 1x1 bitmap is enough: the draw pass is needed for its effect on the drawer, not for
        // its pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        return AppRunner.runUntil(() -> {
            // Drawing comes before each check, so every check sees the drawer after one more step
            // of its slide.
            activity.getWindow().getDecorView().draw(canvas);
            return condition.getAsBoolean();
        }, 5000);
    }
}
