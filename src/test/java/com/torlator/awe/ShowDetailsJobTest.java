/*
 * Opens the show details screen for several show ids, each built from
 * ShowDetailsActivity.newIntent after setUp has started the home screen. The first test waits for
 * the title, then checks the two-season spinner, the single Episodes tab and its episode list,
 * reached through the view pager fragment that page finds by tag. The second checks the
 * single-season label and toggles the watchlist menu items, confirming each change through
 * WatchlistAgent. The third uses an id the server lacks and expects a toast and the activity
 * finishing.
 */
package com.torlator.awe;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.ui.showdetails.SeasonSpinner;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShowDetailsJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Before
    public void setUp() throws Exception {
        AppRunner.startHome();
    }

    @Test
    public void showsTheShowItsSeasonsAndItsVideos() {
        ShowDetailsActivity activity = Robolectric.buildActivity(ShowDetailsActivity.class,
                ShowDetailsActivity.newIntent(AppRunner.app(), "huddle")).setup().get();
        TextView title = activity.findViewById(R.id.awe_showdetail_featuredtitle);
        // contentEquals compares the CharSequence as it is, so a styled title text still matches.
        assertTrue(AppRunner.runUntil(() -> "Inside the Huddle".contentEquals(title.getText()), 10000));

        // Two seasons: a spinner, latest first and selected.
        SeasonSpinner spinner = activity.findViewById(R.id.awe_showdetail_filterspinner);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(2, spinner.getCount());
        // The selected view is the spinner's first entry, the latest season.
        assertEquals("Season 2", ((TextView) spinner.getSelectedView()).getText().toString());
        // This app's one page, Episodes, lists all the show's videos whatever the season (CowboysShowDetailsIocModule).
        TabLayout tabs = activity.findViewById(R.id.awe_showdetail_tabstripcontainer);
        assertEquals(1, tabs.getTabCount());
        assertEquals(activity.getString(R.string.episodes), ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        // Looked up within the first page's fragment view rather than the whole activity.
        RecyclerView list = page(activity).findViewById(R.id.awe_showdetail_episodelist);
        // The adapter count is checked rather than child views, which cover only laid-out rows;
        // five videos span both seasons.
        assertTrue(AppRunner.runUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 5, 10000));
        // The first row is the first video the adapter holds.
        assertEquals("Opening Day", ((TextView) list.getChildAt(0).findViewById(R.id.awe_showdetail_videoitemtitle)).getText().toString());

        // After switching to the second entry, the same wait expects five items again.
        spinner.setSelection(1);
        assertTrue(AppRunner.runUntil(() -> "Season 1".contentEquals(((TextView) spinner.getSelectedView()).getText()), 10000));
        assertTrue(AppRunner.runUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 5, 10000));
    }

    @Test
    public void addsTheShowToTheWatchlistAndRemovesIt() {
        ShowDetailsActivity activity = Robolectric.buildActivity(ShowDetailsActivity.class,
                ShowDetailsActivity.newIntent(AppRunner.app(), "camp")).setup().get();
        // One season: named in plain text, no spinner.
        TextView season = activity.findViewById(R.id.awe_showdetail_filterstatictext);
        assertTrue(AppRunner.runUntil(() -> "Season 1".contentEquals(season.getText()) && season.getVisibility() == View.VISIBLE, 10000));
        // With one season the spinner is gone, not just hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.awe_showdetail_filterspinner).getVisibility());

        Menu menu = ((Toolbar) activity.findViewById(R.id.awe_toolbar_container)).getMenu();
        WatchlistAgent agent = IocContainerManager.getInstance().getIocContainer().get(WatchlistAgent.class);
        // findItem returns null until the menu has been inflated, so the null check comes first.
        assertTrue(AppRunner.runUntil(() -> menu.findItem(R.id.menu_watchlist_add) != null && menu.findItem(R.id.menu_watchlist_add).isVisible(), 10000));
        assertFalse(menu.findItem(R.id.menu_watchlist_remove).isVisible());

        // performIdentifierAction returns true when the item's action was handled.
        assertTrue(menu.performIdentifierAction(R.id.menu_watchlist_add, 0));
        assertTrue(AppRunner.runUntil(() -> menu.findItem(R.id.menu_watchlist_remove).isVisible(), 10000));
        assertFalse(menu.findItem(R.id.menu_watchlist_add).isVisible());
        // blockingGet reads the agent's stored subscription, which is checked apart from the
        // menu's visibility.
        assertTrue(agent.isContainerSubscribed("camp").blockingGet());

        assertTrue(menu.performIdentifierAction(R.id.menu_watchlist_remove, 0));
        assertTrue(AppRunner.runUntil(() -> menu.findItem(R.id.menu_watchlist_add).isVisible(), 10000));
        assertFalse(agent.isContainerSubscribed("camp").blockingGet());
    }

    @Test
    public void aShowTheServerLacksShowsTheConnectionErrorAndCloses() {
        ShowDetailsActivity activity = Robolectric.buildActivity(ShowDetailsActivity.class,
                ShowDetailsActivity.newIntent(AppRunner.app(), "no-such-show")).setup().get();
        // activity::isFinishing is the wait condition; the toast is read only once the activity
        // finishes.
        assertTrue(AppRunner.runUntil(activity::isFinishing, 10000));
        // The latest toast's view is read as a TextView holding the message.
        assertEquals(activity.getString(R.string.awe_connection_error), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    private static View page(ShowDetailsActivity activity) {
        // The tag follows the pattern FragmentPagerAdapter gives its fragments: android:switcher:,
        // the pager's view id, a colon and the page index 0.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.awe_showdetail_viewpager + ":0").getView();
    }
}
