/*
 * Runs the search screen against the local content server: setUp starts the home screen and then
 * builds SearchActivity directly. Each test types a query through search, then waits for the
 * result titles, the inline feedback texts, or both. titles reads only the rows the RecyclerView
 * shows while it is visible, and texts walks the feedback view tree collecting visible text. The
 * failure test stops the server before searching and restarts it before tapping the retry link.
 */
package com.torlator.awe;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        AppRunner.startHome();
        activity = Robolectric.buildActivity(SearchActivity.class, new Intent(AppRunner.app(), SearchActivity.class)).setup().get();
    }

    @Test
    public void aQueryListsTheMatchingVideos() {
        search("road");
        // The list must hold exactly these two titles in this order; titles returns an empty list
        // while the list is hidden, so the wait goes on until results show.
        assertTrue(AppRunner.runUntil(() -> titles().equals(Arrays.asList("Road Trip", "Road to the Playoffs")), 10000));
    }

    @Test
    public void aQueryThatMatchesNothingShowsTheEmptyState() {
        search("curling");
        View feedback = activity.findViewById(R.id.awe_search_inline_feedback);
        assertTrue(AppRunner.runUntil(() -> feedback.getVisibility() == View.VISIBLE
                && texts(feedback).contains(activity.getString(R.string.awe_search_no_results)), 10000));
        // The empty state hides the result list rather than leaving it shown with no rows.
        assertEquals(View.GONE, activity.findViewById(R.id.awe_search_list).getVisibility());
    }

    @Test
    public void withTheServerDownTheSearchFailsAndItsRetryRunsItAgain() {
        // Stopping the rule's server makes the search request fail.
        server.stop();
        search("road");
        View feedback = activity.findViewById(R.id.awe_search_inline_feedback);
        assertTrue(AppRunner.runUntil(() -> texts(feedback).contains(activity.getString(R.string.awe_search_failure)), 10000));

        server.restart();
        // The retry link in the feedback runs the query again, now against the restarted server;
        // the two road titles are expected.
        feedback.findViewById(R.id.awe_inlineerror_reconnectmessage).performClick();
        assertTrue(AppRunner.runUntil(() -> titles().size() == 2, 10000));
    }

    /** Types the query into the search field and submits it with the keyboard's search action. */
    private void search(String query) {
        // Waits up to 2000 ms for the search view to show before touching its field.
        assertTrue(AppRunner.runUntil(() -> activity.findViewById(R.id.awe_search_view).getVisibility() == View.VISIBLE, 2000));
        EditText field = activity.findViewById(R.id.searchTextView);
        field.setText(query);
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key and submits the
        // text just set.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private List<String> titles() {
        RecyclerView list = activity.findViewById(R.id.awe_search_list);
        List<String> titles = new ArrayList<>();
        // A hidden list yields no titles, even if it still holds old rows.
        if (list.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < list.getChildCount(); i++) {
                titles.add(((TextView) list.getChildAt(i).findViewById(R.id.awe_search_itemtitle)).getText().toString());
            }
        }
        return titles;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden TextView adds nothing, while a ViewGroup's children are visited recursively in
        // child order whatever the group's own visibility, so a hidden group's visible children
        // still count.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
