/*
 * Drives the rate-the-app prompt end to end under Robolectric. Each test starts home against the
 * test server and sends video-finished events straight to the container's BragManager. It then
 * waits for BragActivity and clicks through its dialogs in the order they appear. The dialog and
 * form helpers poll the activity's fragment manager for an attached fragment that is not being
 * removed. bragStarted drains the application shadow's queue of started intents, so each call sees
 * only intents started since the last one. Ticket posting is checked by reading the server's
 * ticket list back over HTTP.
 */
package com.torlator.awe.brag;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.torlator.awe.R;
import com.torlator.awe.dialogs.DefaultDialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate-the-app prompt: BragManager's criteria, BragActivity's answers and the feedback ticket. */
@RunWith(RobolectricTestRunner.class)
public class BragJobTest {
    /**
     * Supplies the server the app talks to. tickets() reads from its base URL, and the failure
     * test stops it partway through.
     */
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Before
    public void setUp() throws Exception {
        // Every test begins on the home screen, and finishVideo and AppRunner.startNext act on the
        // app this launches.
        AppRunner.startHome();
    }

    @Test
    public void writtenFeedbackIsPostedAsTicket() throws Exception {
        // Two finished videos without autoplay are enough to start BragActivity, as the second
        // test traces.
        AppCompatActivity brag = promptAfterTwoVideos();
        DefaultDialogFragment prompt = dialogTitled(brag, "Enjoying the app?");
        // Answering no to the first question leads to the written-feedback form instead of the
        // store question.
        prompt.getView().findViewById(R.id.awe_simpledialog_negativebutton).performClick();
        Fragment form = shown(brag, BragFeedbackDialogFragment.class);

        // Sending with both fields empty must show the invalid toast and leave the form up, so the
        // same fragment is filled in below.
        form.getView().findViewById(R.id.awe_brag_feedbacksend).performClick();
        assertEquals(brag.getString(R.string.zendesk_email_and_feedback_invalid), ShadowToast.getTextOfLatestToast());
        ((EditText) form.getView().findViewById(R.id.awe_brag_feedbackemail)).setText("fan@example.com");
        ((EditText) form.getView().findViewById(R.id.awe_brag_feedbackentry)).setText("More practice footage, please.");
        // The second send has a valid email and text, so it goes to the server.
        form.getView().findViewById(R.id.awe_brag_feedbacksend).performClick();

        // The activity finishing marks the end of the post, which runs asynchronously, so the test
        // waits up to ten seconds for it.
        assertTrue(AppRunner.runUntil(brag::isFinishing, 10000));
        // Exactly one ticket was posted. Its description and requester email echo the form, and
        // its first tag is the app's package name.
        JsonArray tickets = tickets();
        assertEquals(1, tickets.size());
        JsonObject ticket = tickets.get(0).getAsJsonObject();
        assertEquals("More practice footage, please.", ticket.get("description").getAsString());
        assertEquals("fan@example.com", ticket.getAsJsonObject("requester").get("email").getAsString());
        assertEquals(AppRunner.app().getPackageName(), ticket.getAsJsonArray("tags").get(0).getAsString());
    }

    @Test
    public void promptWaitsForTwoVideosWithoutContinuousPlaybackAndNotNowPutsItOff() throws Exception {
        // The first video without autoplay does not yet reach the threshold.
        finishVideo(false);
        assertFalse(bragStarted());
        finishVideo(true);
        // A finish that requested autoplay does not bring up the prompt. The next non-autoplay
        // finish does, so the third call here is the one that counts.
        assertFalse("autoplay goes on to the next video", bragStarted());
        finishVideo(false);
        AppCompatActivity brag = (AppCompatActivity) AppRunner.startNext(5000);
        assertTrue(brag instanceof BragActivity);

        // Cancelling the dialog is the "not now" answer. It closes BragActivity and records an
        // answer, so two more qualifying videos still start nothing.
        dialogTitled(brag, "Enjoying the app?").getDialog().cancel();
        assertTrue(AppRunner.runUntil(brag::isFinishing, 5000));
        finishVideo(false);
        finishVideo(false);
        assertFalse("not again within the reprompt hours", bragStarted());
    }

    @Test
    public void ratingOpensTheStoreListing() throws Exception {
        // rate answers yes to both questions in turn.
        AppCompatActivity brag = promptAfterTwoVideos();
        rate(brag);

        Intent store = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + AppRunner.app().getPackageName()), store.getData());
        assertTrue(brag.isFinishing());
    }

    @Test
    public void failedTicketClosesThePromptWithoutResult() throws Exception {
        AppCompatActivity brag = promptAfterTwoVideos();
        dialogTitled(brag, "Enjoying the app?").getView().findViewById(R.id.awe_simpledialog_negativebutton).performClick();
        Fragment form = shown(brag, BragFeedbackDialogFragment.class);
        ((EditText) form.getView().findViewById(R.id.awe_brag_feedbackemail)).setText("fan@example.com");
        ((EditText) form.getView().findViewById(R.id.awe_brag_feedbackentry)).setText("Great app");
        // With the server stopped, the ticket post fails after valid input has been entered.
        server.stop();
        form.getView().findViewById(R.id.awe_brag_feedbacksend).performClick();

        // The prompt still closes on failure. Because nothing was recorded, a single further
        // finished video is enough to bring it back.
        assertTrue(AppRunner.runUntil(brag::isFinishing, 10000));
        finishVideo(false);
        assertTrue("no answer was recorded, so the next video asks again", bragStarted());
    }

    private static void rate(AppCompatActivity brag) {
        // The store question appears only after the first dialog's positive button, so the two
        // lookups must run in this order.
        dialogTitled(brag, "Enjoying the app?").getView().findViewById(R.id.awe_simpledialog_positivebutton).performClick();
        dialogTitled(brag, "Would you rate us in the store?").getView().findViewById(R.id.awe_simpledialog_positivebutton).performClick();
    }

    private static void finishVideo(boolean autoPlayRequested) {
        // Posts directly to the BragManager instance the app's container holds. The first
        // constructor argument is false for every event this test sends.
        IocContainerManager.getInstance().getIocContainer().get(BragManager.class)
                .onEvent(new VideoPlayerFinishedBragEvent(false, autoPlayRequested));
    }

    /** Whether the app started BragActivity since the last look (every other started intent is dropped). */
    private static boolean bragStarted() {
        // Reads the queue to empty so later calls start from a clean slate. |= keeps a match even
        // when other intents follow it.
        boolean started = false;
        for (Intent next; (next = shadowOf(AppRunner.app()).getNextStartedActivity()) != null; ) {
            started |= BragActivity.class.getName().equals(next.getComponent().getClassName());
        }
        return started;
    }

    private static AppCompatActivity promptAfterTwoVideos() throws ClassNotFoundException {
        finishVideo(false);
        finishVideo(false);
        // The two qualifying finishes make the next started activity BragActivity. The cast fails
        // the test if it is not an AppCompatActivity.
        return (AppCompatActivity) AppRunner.startNext(5000);
    }

    private static <T extends Fragment> T shown(AppCompatActivity activity, Class<T> type) {
        // A one-element array lets the lambda hand the match out, since it cannot assign a local
        // variable.
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName() + " shown", AppRunner.runUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // isRemoving skips a fragment that is being dismissed but is still listed, so a
                // closing dialog is not returned.
                if (type.isInstance(fragment) && fragment.getView() != null && !fragment.isRemoving()) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        }, 5000));
        // The assertion above has already failed if nothing matched within five seconds, so the
        // cast only runs on a found fragment.
        return type.cast(found[0]);
    }

    private static DefaultDialogFragment dialogTitled(AppCompatActivity activity, String title) {
        DefaultDialogFragment[] found = new DefaultDialogFragment[1];
        assertTrue("dialog " + title, AppRunner.runUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Both questions use DefaultDialogFragment, so the title text is what tells them
                // apart. Right after a click, the previous dialog can still be in the list.
                if (fragment instanceof DefaultDialogFragment && fragment.getView() != null && !fragment.isRemoving()
                        && title.equals(((TextView) fragment.getView().findViewById(R.id.awe_simpledialog_title)).getText().toString())) {
                    found[0] = (DefaultDialogFragment) fragment;
                    return true;
                }
            }
            return false;
        }, 5000));
        return found[0];
    }

    private JsonArray tickets() throws Exception {
        // Reads the server's ticket listing as UTF-8 JSON and returns its "tickets" array.
        // try-with-resources closes the stream.
        try (Reader reader = new InputStreamReader(new URL(server.baseUrl() + "api/v2/tickets.json").openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("tickets");
        }
    }
}
