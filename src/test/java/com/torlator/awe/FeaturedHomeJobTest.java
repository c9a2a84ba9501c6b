/*
 * Drives the featured grid tape home against the stub server. setUp launches the home and waits
 * for the tape adapter to have items. The tests then scroll rows into view, find cells by the
 * texts they show, and click them. Views are searched recursively by type and visible text because
 * cells are module views nested inside rows. Clicks are checked through the next recorded intent,
 * or for the watchlist through WatchlistAgent and the button's selected state together.
 */
package com.torlator.awe;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.auth.VideoRequestHandlerActivity;
import com.torlator.awe.gridtape.cta.view.CallToActionButton;
import com.torlator.awe.gridtape.cta.view.WatchlistCallToActionButton;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The featured home shows the tape's modules and cells, and its cells and calls to action act. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedHomeJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    private FeaturedGridTapeActivity home;
    private RecyclerView tape;

    @Before
    public void setUp() throws Exception {
        // Throws ClassCastException if the start screen is not FeaturedGridTapeActivity.
        home = (FeaturedGridTapeActivity) AppRunner.startHome();
        tape = home.findViewById(R.id.awe_featured_gridtape);
        // Both conditions are needed: the adapter is null until the tape is bound, and it may be
        // empty before the load arrives.
        assertTrue("no tape", AppRunner.runUntil(() -> tape.getAdapter() != null && tape.getAdapter().getItemCount() > 0, 10000));
    }

    @Test
    public void theHomeShowsEveryModuleAndCellOfTheTape() {
        // TreeSet removes duplicates and sorts, so the module check ignores order and repeats.
        // texts is a list because only containsAll is used on it.
        TreeSet<String> modules = new TreeSet<>();
        List<String> texts = new ArrayList<>();
        // Every position is scrolled to because RecyclerView only creates views for rows near the
        // viewport.
        for (int position = 0; position < tape.getAdapter().getItemCount(); position++) {
            View row = scrollTo(position);
            collect(row, modules, texts);
        }

        // carousel, section_break, row, filmstrip, wrap_row (laid out as template rows) and cells a-f and m.
        assertEquals(new TreeSet<>(Arrays.asList("CarouselUiModule", "CellAUiModule", "CellBUiModule", "CellCUiModule",
                "CellDUiModule", "CellEUiModule", "CellFUiModule", "CellMUiModule", "FilmstripUiModule", "RowUiModule",
                "SectionBreakUiModule", "TemplateRowUiModule")), modules);
        // An episode, a show, the image banner, a clip and a movie, each with its text.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Rivalry Week", "Season 2, Episode 2",
                "Training Camp Diaries", "Latest Episodes", "Inside the Huddle", "Locker Room Speech", "Season in Review")));
    }

    @Test
    @Config(qualifiers = "tr-rTR")
    public void theTapeShowsUnderATurkishLocale() {
        // setUp opened the home under this locale, where "portrait".toUpperCase() has a dotted capital I.
        assertEquals("tr", Locale.getDefault().getLanguage());
        // Repeats setUp's wait condition as this test's own check under the Turkish locale.
        assertTrue(tape.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aShowCellOpensTheShowDetails() throws Exception {
        // Searches row 4 for the first cell whose visible texts include the title.
        BaseCellUiModule cell = cell(4, "Training Camp Diaries");
        cell.getRootView().performClick();

        // startNext also builds the show details activity, so the extra is read from the intent it
        // was created with.
        ShowDetailsActivity details = (ShowDetailsActivity) AppRunner.startNext(5000);
        assertEquals("camp", details.getIntent().getStringExtra("EXTRA_SHOW_ID"));
    }

    @Test
    public void aVideoCellStartsPlayback() {
        // On Wi-Fi (off it the app asks for Wi-Fi first).
        AppRunner.onWifi(home);
        BaseCellUiModule cell = cell(2, "Rivalry Week");
        cell.getRootView().performClick();

        // Read right after the click without runUntil, so the start is expected to be recorded
        // during performClick.
        Intent started = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(VideoRequestHandlerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("huddle-202", started.getStringExtra("extra_video_asset_id"));
    }

    @Test
    public void theCallsToActionOpenTheVideoDetailsAndToggleTheWatchlist() {
        BaseCellUiModule video = cell(2, "New Faces");
        // Matches only a button of exactly CallToActionButton class labelled "Details" within this
        // cell.
        button(video, CallToActionButton.class, "Details").performClick();

        Intent started = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("huddle-201", started.getStringExtra(VideoDetailsActivity.EXTRA_VIDEO_ID));

        BaseCellUiModule show = cell(0, "Training Camp Diaries");
        View watchlist = button(show, WatchlistCallToActionButton.class, "Watchlist");
        WatchlistAgent agent = IocContainerManager.getInstance().getIocContainer().get(WatchlistAgent.class);
        watchlist.performClick();
        // Polls until the agent and the button agree. The second click must undo both, which
        // checks the toggle in each direction. blockingGet runs on every poll.
        assertTrue(AppRunner.runUntil(() -> agent.isContainerSubscribed("camp").blockingGet() && watchlist.isSelected(), 5000));
        watchlist.performClick();
        assertTrue(AppRunner.runUntil(() -> !agent.isContainerSubscribed("camp").blockingGet() && !watchlist.isSelected(), 5000));
    }

    private View scrollTo(int position) {
        tape.scrollToPosition(position);
        // scrollToPosition takes effect at the next layout, so the main looper must run before the
        // holder exists.
        assertTrue(AppRunner.runUntil(() -> tape.findViewHolderForAdapterPosition(position) != null, 5000));
        return tape.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The cell in the tape row at the position whose texts include the given one. */
    private BaseCellUiModule cell(int position, String text) {
        View row = scrollTo(position);
        BaseCellUiModule[] found = new BaseCellUiModule[1];
        // The result is ignored here; the assertNotNull below reports the missing text instead.
        AppRunner.runUntil(() -> (found[0] = find(row, text)) != null, 5000);
        assertNotNull("no cell showing " + text, found[0]);
        return found[0];
    }

    private static BaseCellUiModule find(View view, String text) {
        // Stops at the first cell reached depth-first and never searches cells nested inside it.
        // Hidden texts are left out by collect.
        if (view instanceof BaseCellUiModule) {
            List<String> texts = new ArrayList<>();
            collect(view, new TreeSet<>(), texts);
            return texts.contains(text) ? (BaseCellUiModule) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BaseCellUiModule cell = find(((ViewGroup) view).getChildAt(i), text);
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    private static View button(View view, Class<? extends CallToActionButton> type, String text) {
        // Compares exact classes, so asking for CallToActionButton never matches a
        // WatchlistCallToActionButton. The TextView cast only runs after the class matched.
        if (type.equals(view.getClass()) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View button = button(((ViewGroup) view).getChildAt(i), type, text);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /** The shown modules' class names and the shown texts under the view. */
    private static void collect(View view, TreeSet<String> modules, List<String> texts) {
        // A hidden view and everything under it add neither modules nor texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The simple name is kept, so the set holds names such as "RowUiModule" and never package
        // paths.
        if (view instanceof BaseUiModule) {
            modules.add(view.getClass().getSimpleName());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), modules, texts);
            }
        }
    }
}
