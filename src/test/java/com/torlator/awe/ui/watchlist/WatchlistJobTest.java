/*
 * Robolectric tests that put data into the watchlist, either through the WatchlistAgent taken from
 * the IoC container or through the video details screen's toolbar item, then open the watchlist
 * from the drawer and check both the drawn rows and the rows of the awe_watchlist.db SQLite file.
 * The screens fill in asynchronously, so every check on the screen polls with AppRunner.runUntil
 * until the expected texts appear or the time limit passes. The helpers read list rows by making
 * each adapter build its views and collecting visible TextView texts and ImageView descriptions
 * recursively. They find contextual action bar items in the decor view and pick the confirm dialog
 * out of a host fragment's child fragments. setUp and tearDown both clear the cached DeviceClass
 * so that the tablet test's screen qualifiers take effect.
 */
package com.torlator.awe.ui.watchlist;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.R;
import com.torlator.awe.VideoDetailsActivity;
import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The watchlist job: items added as the details screen and the player add them are read back from
 * the SQLite watchlist database into the phone pages and the tablet screen; edit mode with the
 * deletion confirm dialog removes the chosen items.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobTest {
    /**
     * The server rule answers the app's requests during each test; one test stops it partway so
     * that fetches fail.
     */
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Before
    public void setUp() throws Exception {
        // Cleared before as well as after, so the order the tests run in cannot hand one test's
        // phone or tablet decision to the next.
        forgetDeviceClass();
    }

    @After
    public void tearDown() throws Exception {
        forgetDeviceClass();
    }

    /** DeviceClass caches the first screen size it sees; each test (and the next class) decides it anew. */
    private static void forgetDeviceClass() throws Exception {
        // The private static field is found by name, so renaming it in DeviceClass makes
        // getDeclaredField throw NoSuchFieldException and fails every test here.
        Field cached = DeviceClass.class.getDeclaredField("sDeviceClass");
        cached.setAccessible(true);
        // A null receiver is allowed because the field is static; setting it to null makes
        // DeviceClass decide the class again on its next use.
        cached.set(null, null);
    }

    @Test
    public void phoneWatchlistShowsHistoryAndQueuedShowsAndOpensTheQueuedVideos() throws Exception {
        Activity home = AppRunner.startHome();
        // The player stores progress through the agent, as DefaultVideoHistoryComponent does.
        agent().updateVideoProgress("camp-101", 60_000, 1_200_000, 0).blockingAwait();
        // Going through the details screen writes the same rows the app writes, and the query
        // checks that exactly one SubscriptionVideoMeta row exists for huddle-102.
        addFromVideoDetails(home, "huddle-102");
        assertEquals(1, count("SELECT * FROM SubscriptionVideoMeta WHERE asset_id = ?", "huddle-102"));

        Activity watchlist = AppRunner.openFromDrawer(home, R.string.menu_watchlist, 15000);
        // The progress stored for camp-101 is expected to show under its title "Reporting Day"
        // once the history list has loaded.
        assertTrue(AppRunner.runUntil(() -> rows(watchlist, R.id.awe_watchlist_historylist).contains("Reporting Day"), 15000));
        ListView shows = watchlist.findViewById(R.id.awe_watchlist_phonequeuedshowslist);
        assertTrue(AppRunner.runUntil(() -> rows(watchlist, R.id.awe_watchlist_phonequeuedshowslist).contains("Inside the Huddle"), 15000));

        // Row 0 is the only queued show here, so clicking it must start
        // WatchlistQueuedVideoActivity for that show.
        clickRow(shows, 0);
        Activity queued = AppRunner.startNext(10000);
        assertEquals(WatchlistQueuedVideoActivity.class, queued.getClass());
        assertTrue(AppRunner.runUntil(() -> rows(queued, R.id.awe_watchlist_phonequeuedvideoslist).contains("Road Trip"), 15000));
        // Only huddle-102 was queued, so the queued videos page shows "Road Trip" and must not
        // show "Opening Day".
        assertFalse(rows(queued, R.id.awe_watchlist_phonequeuedvideoslist).contains("Opening Day"));
    }

    @Test
    public void phoneEditModeRemovesTheChosenHistoryItemAfterConfirming() throws Exception {
        Activity home = AppRunner.startHome();
        // Two progress entries give the history list two rows, so the test can show that only the
        // selected one goes.
        agent().updateVideoProgress("camp-101", 60_000, 1_200_000, 0).blockingAwait();
        agent().updateVideoProgress("legends-101", 60_000, 1_200_000, 0).blockingAwait();
        Activity watchlist = AppRunner.openFromDrawer(home, R.string.menu_watchlist, 15000);
        assertTrue(AppRunner.runUntil(() -> rows(watchlist, R.id.awe_watchlist_historylist).contains("The Comeback"), 15000));

        // Edit mode is entered through the options menu, as a tap on the edit item would do it.
        shadowOf(watchlist).clickMenuItem(R.id.awe_menu_edit);
        ListView history = watchlist.findViewById(R.id.awe_watchlist_historylist);
        // The row is looked up by its text, because the test does not fix the order of the history
        // rows.
        clickRow(history, rowIndex(history, "Reporting Day"));
        clickActionItem(watchlist, R.id.menu_watchlist_remove);

        // The dialog is a child fragment of the phone history fragment, not of the activity.
        DialogFragment confirm = dialog(fragment(watchlist, AwePhoneHistoryFragment.class));
        assertTrue(text(confirm.getView()).contains("Reporting Day"));
        assertFalse(text(confirm.getView()).contains("The Comeback"));
        confirm.getView().findViewById(R.id.awe_simpledialog_positivebutton).performClick();

        // Waiting for the kept title first makes sure the reloaded list is drawn, because rows()
        // returns an empty list while the list is hidden; only then is the absence of the removed
        // title meaningful.
        assertTrue(AppRunner.runUntil(() -> rows(watchlist, R.id.awe_watchlist_historylist).contains("The Comeback"), 15000));
        assertFalse(rows(watchlist, R.id.awe_watchlist_historylist).contains("Reporting Day"));
        // Removal deletes the camp-101 progress row from VideoProgressMeta and leaves
        // legends-101's row in place.
        assertEquals(0, count("SELECT * FROM VideoProgressMeta WHERE asset_id = ?", "camp-101"));
        assertEquals(1, count("SELECT * FROM VideoProgressMeta WHERE asset_id = ?", "legends-101"));
    }

    @Test
    public void queuedVideosOfAWholeShowLeaveOutClipsAndDropTheOneRemovedInEditMode() throws Exception {
        Activity home = AppRunner.startHome();
        // The whole show is queued, as its details screen's watchlist item does.
        agent().subscribeContainer("camp").blockingAwait();
        Activity watchlist = AppRunner.openFromDrawer(home, R.string.menu_watchlist, 15000);
        assertTrue(AppRunner.runUntil(() -> rows(watchlist, R.id.awe_watchlist_phonequeuedshowslist).contains("Training Camp Diaries"), 15000));
        clickRow(watchlist.findViewById(R.id.awe_watchlist_phonequeuedshowslist), 0);
        Activity queued = AppRunner.startNext(10000);
        assertTrue(AppRunner.runUntil(() -> rows(queued, R.id.awe_watchlist_phonequeuedvideoslist).containsAll(
                Arrays.asList("Reporting Day", "Pads On", "Cut Day")), 15000));
        // The whole show "camp" lists its three episodes, but "Two-Minute Drill", a clip, is kept
        // off the list.
        assertFalse(rows(queued, R.id.awe_watchlist_phonequeuedvideoslist).contains("Two-Minute Drill"));

        shadowOf(queued).clickMenuItem(R.id.awe_menu_edit);
        ListView videos = queued.findViewById(R.id.awe_watchlist_phonequeuedvideoslist);
        clickRow(videos, rowIndex(videos, "Pads On"));
        clickActionItem(queued, R.id.menu_watchlist_remove);
        DialogFragment confirm = dialog(fragment(queued, AwePhoneQueuedVideosFragment.class));
        assertTrue(text(confirm.getView()).contains("Pads On"));
        confirm.getView().findViewById(R.id.awe_simpledialog_positivebutton).performClick();

        assertTrue(AppRunner.runUntil(() -> rows(queued, R.id.awe_watchlist_phonequeuedvideoslist).containsAll(
                Arrays.asList("Reporting Day", "Cut Day")), 15000));
        assertFalse(rows(queued, R.id.awe_watchlist_phonequeuedvideoslist).contains("Pads On"));
        // The removal is kept as an exclusion from the still queued show.
        assertEquals(1, count("SELECT * FROM SubscriptionVideoMeta WHERE asset_id = ? AND is_deleted = 1", "camp-102"));
        // The show's container row still has auto_update = 1, so the show stays followed while
        // camp-102 alone is excluded.
        assertEquals(1, count("SELECT * FROM SubscriptionContainerMeta WHERE container_id = ? AND auto_update = 1", "camp"));
    }

    @Test
    public void aQueuedShowTheServerLacksLeavesTheOthersListed() throws Exception {
        Activity home = AppRunner.startHome();
        agent().subscribeContainer("legends").blockingAwait();
        // The missing show is subscribed between two real ones, so a failed fetch for it must not
        // cut off the show that comes after it.
        agent().subscribeContainer("no-such-show").blockingAwait();
        agent().subscribeContainer("camp").blockingAwait();
        Activity watchlist = AppRunner.openFromDrawer(home, R.string.menu_watchlist, 15000);
        assertTrue(AppRunner.runUntil(() -> rows(watchlist, R.id.awe_watchlist_phonequeuedshowslist).containsAll(
                Arrays.asList("Legends of the Star", "Training Camp Diaries")), 15000));
    }

    @Test
    public void phonePagesShowTheEmptyMessagesWithoutItems() throws Exception {
        Activity watchlist = AppRunner.openFromDrawer(AppRunner.startHome(), R.string.menu_watchlist, 15000);
        String noHistory = watchlist.getString(R.string.no_continue_videos_text);
        String noQueue = watchlist.getString(R.string.no_queued_videos_text);
        // Both empty texts are searched in the whole decor view, because the lists themselves are
        // not where these messages appear.
        assertTrue(AppRunner.runUntil(() -> text(watchlist.getWindow().getDecorView()).contains(noHistory)
                && text(watchlist.getWindow().getDecorView()).contains(noQueue), 15000));
        // Edit mode is refused while there is nothing to select.
        shadowOf(watchlist).clickMenuItem(R.id.awe_menu_edit);
        // actionItem returns null when no shown action item has this id, so null proves the
        // contextual bar never offered removal.
        assertEquals(null, actionItem(watchlist, R.id.menu_watchlist_remove));
    }

    @Test
    public void phoneHistoryLeavesOutVideosItCannotFetchAndKeepsTheirProgress() throws Exception {
        Activity home = AppRunner.startHome();
        agent().updateVideoProgress("camp-101", 60_000, 1_200_000, 0).blockingAwait();
        // The server is stopped after the progress is stored, so the history load cannot fetch the
        // video's details.
        server.stop();
        Activity watchlist = AppRunner.openFromDrawer(home, R.string.menu_watchlist, 15000);
        ListView history = watchlist.findViewById(R.id.awe_watchlist_historylist);
        // A video that cannot be fetched is left out; its stored progress stays for later.
        assertTrue(AppRunner.runUntil(() -> text(watchlist.getWindow().getDecorView())
                .contains(watchlist.getString(R.string.no_continue_videos_text)), 15000));
        assertEquals(1, count("SELECT * FROM VideoProgressMeta WHERE asset_id = ?", "camp-101"));
        // The history list is hidden outright, which is also why rows() would report it empty.
        assertEquals(View.GONE, history.getVisibility());
    }

    /**
     * These qualifiers give a 1280 by 800 dp landscape screen, which the app treats as a tablet
     * only because DeviceClass was cleared in setUp.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void tabletShowsHistoryAndQueuedShowsAndRemovesTheChosenShow() throws Exception {
        Activity home = AppRunner.startHome();
        agent().updateVideoProgress("camp-101", 60_000, 1_200_000, 0).blockingAwait();
        agent().subscribeContainer("legends").blockingAwait();
        addFromVideoDetails(home, "huddle-102");

        Activity watchlist = AppRunner.openFromDrawer(home, R.string.menu_watchlist, 15000);
        WatchlistTabletFragment tablet = fragment(watchlist, WatchlistTabletFragment.class);
        // The tablet layout hides the phone pager and shows history and the queued shows in a
        // single fragment.
        assertEquals(View.GONE, watchlist.findViewById(R.id.awe_watchlist_viewpager).getVisibility());
        // History on the tablet is drawn in mHistoryGallery and read through text(); the queued
        // shows and the single queued video share one list.
        assertTrue(AppRunner.runUntil(() -> text(tablet.mHistoryGallery).contains("Reporting Day")
                && rows(watchlist, R.id.awe_watchlist_tabletlist).contains("Legends of the Star")
                && rows(watchlist, R.id.awe_watchlist_tabletlist).contains("Inside the Huddle"), 15000));

        shadowOf(watchlist).clickMenuItem(R.id.awe_menu_edit);
        ListView list = watchlist.findViewById(R.id.awe_watchlist_tabletlist);
        // A fresh row view is built for the show, and selection is made by clicking its overlay
        // view instead of by an item click on the list.
        View legends = list.getAdapter().getView(rowIndex(list, "Legends of the Star"), null, list);
        legends.findViewById(R.id.awe_watchlist_showitemoverlay).performClick();
        clickActionItem(watchlist, R.id.menu_watchlist_remove);

        // On the tablet the confirm dialog is a child of the tablet fragment.
        DialogFragment confirm = dialog(tablet);
        assertTrue(text(confirm.getView()).contains("Legends of the Star"));
        confirm.getView().findViewById(R.id.awe_simpledialog_positivebutton).performClick();

        assertTrue(AppRunner.runUntil(() -> !rows(watchlist, R.id.awe_watchlist_tabletlist).contains("Legends of the Star")
                && rows(watchlist, R.id.awe_watchlist_tabletlist).contains("Inside the Huddle"), 15000));
        assertTrue(text(tablet.mHistoryGallery).contains("Reporting Day"));
        // Removing a whole show deletes its container row entirely, unlike removing one video of a
        // show, which only marks it deleted.
        assertEquals(0, count("SELECT * FROM SubscriptionContainerMeta WHERE container_id = ?", "legends"));
    }

    private static WatchlistAgent agent() {
        // The agent is the one the running app holds, so its writes land in the database the
        // screens read and count() queries.
        return IocContainerManager.getInstance().getIocContainer().get(WatchlistAgent.class);
    }

    /** Opens the video's details screen as the app does and taps its "add to watchlist" item. */
    private static void addFromVideoDetails(Activity from, String videoId) {
        // The details activity is built and set up directly, and not picked up from a started
        // intent.
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class,
                VideoDetailsActivity.newIntent(from, videoId)).setup().get();
        Toolbar toolbar = details.findViewById(R.id.awe_toolbar_container);
        // The add item becomes visible only after the screen has loaded the video, so the tap
        // waits for it.
        assertTrue(AppRunner.runUntil(() -> visible(toolbar, R.id.menu_watchlist_add), 15000));
        toolbar.getMenu().performIdentifierAction(R.id.menu_watchlist_add, 0);
        // The item switching to "remove" is the sign the add has been stored; the screen is then
        // finished so it is gone before the watchlist opens.
        assertTrue(AppRunner.runUntil(() -> visible(toolbar, R.id.menu_watchlist_remove), 15000));
        details.finish();
    }

    private static boolean visible(Toolbar toolbar, int itemId) {
        MenuItem item = toolbar.getMenu().findItem(itemId);
        // Returns false when the menu has no item with this id.
        return item != null && item.isVisible();
    }

    /** The texts of every row of a list, as its adapter draws them. */
    private static List<String> rows(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // A missing list, a list with no adapter or a list that is not VISIBLE gives an empty
        // list, so polling callers keep retrying and absence checks pass.
        if (list != null && list.getAdapter() != null && list.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // A null convertView makes the adapter inflate a new row for each position, so
                // rows that are off screen count too; one row can add several texts.
                rows.addAll(texts(list.getAdapter().getView(i, null, list)));
            }
        }
        return rows;
    }

    private static int rowIndex(ListView list, String text) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Matches a whole text exactly and returns the first row that has it.
            if (texts(adapter.getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        // Failing here reports the missing text, where a missing row would otherwise throw an
        // index error later.
        throw new AssertionError("no row " + text);
    }

    private static void clickRow(ListView list, int position) {
        // performItemClick calls the list's OnItemClickListener with the built row, its position
        // and the adapter's id, as a tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    private static String text(View view) {
        // Callers use contains on this joined string, which matches substrings; rows() instead
        // compares whole texts.
        return String.join("\n", texts(view));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped along with all its children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            // Tablet rows name their show only in the image's description.
            texts.add(view.getContentDescription().toString());
        }
        // A RecyclerView's children are not read; each adapter position is created and bound
        // instead, so items off screen count too.
        if (view instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView recycler = (android.support.v7.widget.RecyclerView) view;
            for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
                android.support.v7.widget.RecyclerView.ViewHolder holder =
                        recycler.getAdapter().createViewHolder(recycler, recycler.getAdapter().getItemViewType(i));
                recycler.getAdapter().bindViewHolder(holder, i);
                texts.addAll(texts(holder.itemView));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps an item of the contextual action bar, as the user does. */
    private static void clickActionItem(Activity activity, int itemId) {
        // The result of the wait is ignored; the null check below turns a missing item into a
        // clear failure.
        AppRunner.runUntil(() -> actionItem(activity, itemId) != null, 5000);
        View item = actionItem(activity, itemId);
        if (item == null) {
            throw new AssertionError("no action item " + itemId);
        }
        item.performClick();
    }

    private static View actionItem(Activity activity, int itemId) {
        return findActionItem(activity.getWindow().getDecorView(), itemId);
    }

    private static View findActionItem(View view, int itemId) {
        // isShown also needs every ancestor to be visible, so a hidden action bar never matches;
        // the search is depth first and returns the first match.
        if (view instanceof ActionMenuItemView && view.isShown()
                && ((ActionMenuItemView) view).getItemData().getItemId() == itemId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findActionItem(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Only the activity's top-level support fragments are searched, not their child fragments.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The confirm dialog the fragment shows, once it is up. */
    private static DialogFragment dialog(Fragment host) {
        // A one-element array lets the lambda hand back the dialog it finds, since it can only
        // capture effectively final locals.
        DialogFragment[] shown = new DialogFragment[1];
        assertTrue(AppRunner.runUntil(() -> {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                // A dialog counts only once its view exists, so callers can find and click its
                // buttons.
                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                    shown[0] = (DialogFragment) fragment;
                    return true;
                }
            }
            return false;
        }, 5000));
        return shown[0];
    }

    /** Rows the query finds in the app's watchlist database. */
    private static int count(String sql, String... args) {
        // The file is opened read-only on a separate connection from the app's; the result is the
        // number of rows the query returns.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(AppRunner.app().getDatabasePath("awe_watchlist.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.getCount();
        } finally {
            // The cursor is closed by try-with-resources before the finally block closes the
            // database.
            db.close();
        }
    }
}
