/*
 * Robolectric tests of the end of a video: each test goes through VideoRequestHandlerActivity,
 * which starts VideoPlayerActivity, waits for the player component to report playing, then drags
 * the seek bar to its end so the OnNextVideoComponent card shows. The main looper's clock is then
 * moved past the countdown, and the next started activity is read from the application shadow:
 * either a new request for the next asset, or nothing when the still-watching dialog or a
 * dismissed card stops the chain. One test also puts the player into its ended state by
 * reflection, to check that the player waits under the card instead of closing.
 */
package com.torlator.awe.video.onnext;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.torlator.awe.R;
import com.torlator.awe.auth.VideoRequestHandlerActivity;
import com.torlator.awe.ui.player.VideoPlayerActivity;
import com.torlator.awe.video.player.VideoPlayerComponent;
import com.torlator.awe.video.user.controls.PlayerSeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** End of a video: the on-next card fetches the next video and counts down to it; "still watching?" after three in a row. */
@RunWith(RobolectricTestRunner.class)
public class OnNextJobTest {
    /**
     * The still-watching dialog is looked up by this tag in the player activity's fragment
     * manager.
     */
    private static final String STILL_WATCHING = "FRAGMENT_TAG_STILL_WATCHING";

    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Before
    public void setUp() throws Exception {
        // On Wi-Fi: the app plays video over Wi-Fi only unless the user says otherwise.
        AppRunner.onWifi(AppRunner.app());
        // Each test starts from the home screen and then launches the player itself.
        AppRunner.startHome();
    }

    @Test
    public void atTheEndTheCardShowsTheNextVideoAndCountsDownToPlayingIt() throws Exception {
        VideoPlayerActivity player = play(VideoRequestHandlerActivity.newIntent(AppRunner.app(), "huddle-101", false, false));
        Fragment card = seekToTheEnd(player);
        assertEquals("Inside the Huddle", text(card, R.id.awe_onnextvideo_onnexttitle));
        assertEquals("Road Trip", text(card, R.id.awe_onnextvideo_title));
        // The plural text for 4 seconds is polled until the countdown message shows it, proving
        // the countdown has begun ticking.
        String fourSecondsLeft = player.getResources().getQuantityString(R.plurals.onnext_video_timer_countdown, 4, 4);
        assertTrue(AppRunner.runUntil(() -> fourSecondsLeft.equals(text(card, R.id.awe_onnextvideo_countdownmessage)), 5000));

        Intent next = countDownToTheNextRequest();
        // Launching the next request finishes the current player.
        assertTrue(player.isFinishing());
        VideoPlayerActivity nextPlayer = play(next);
        assertEquals("huddle-102", nextPlayer.getIntent().getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ASSET_ID));
        // The next player is marked as launched by autoplay, so it can tell it was started by the
        // countdown.
        assertTrue(nextPlayer.isLaunchedByAutoPlay());
    }

    @Test
    public void afterThreeVideosInARowItAsksWhetherTheUserIsStillWatchingAndStopStopsPlayback() throws Exception {
        Intent request = VideoRequestHandlerActivity.newIntent(AppRunner.app(), "huddle-101", false, false);
        // The first two videos each end in a new request with no prompt: huddle-101 leads to
        // huddle-102, then huddle-201. The third video's end brings the prompt instead.
        for (String expected : new String[] {"huddle-102", "huddle-201"}) {
            VideoPlayerActivity player = play(request);
            seekToTheEnd(player);
            request = countDownToTheNextRequest();
            assertNull(player.getSupportFragmentManager().findFragmentByTag(STILL_WATCHING));
            assertEquals(expected, play(request).getIntent().getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ASSET_ID));
        }

        VideoPlayerActivity third = play(request);
        seekToTheEnd(third);
        countDown();
        DialogFragment prompt = (DialogFragment) third.getSupportFragmentManager().findFragmentByTag(STILL_WATCHING);
        assertEquals(third.getString(R.string.stillwatching_prompt_title), text(prompt, R.id.awe_simpledialog_title));
        // getNextStartedActivity takes the next queued intent; null here means the countdown
        // started nothing while the prompt was up.
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());

        // The negative button stops playback and finishes the player without starting another
        // request.
        prompt.getView().findViewById(R.id.awe_simpledialog_negativebutton).performClick();
        assertTrue(AppRunner.runUntil(third::isFinishing, 5000));
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
    }

    @Test
    public void contentEndingUnderTheCardWaitsForItAndDismissingTheCardClosesThePlayer() throws Exception {
        VideoPlayerActivity player = play(VideoRequestHandlerActivity.newIntent(AppRunner.app(), "huddle-101", false, false));
        Fragment card = seekToTheEnd(player);

        playerEnds(player);
        View video = player.getSupportFragmentManager().findFragmentByTag(VideoPlayerComponent.class.getCanonicalName()).getView();
        // When the content ends under the card, the video fragment's width drops to 0 while the
        // player stays open, waiting for the card.
        assertTrue(AppRunner.runUntil(() -> video.getLayoutParams().width == 0, 5000));
        assertFalse(player.isFinishing());

        card.getView().performClick();
        assertTrue(AppRunner.runUntil(() -> player.isFinishing() && !card.isVisible(), 5000));
        // The countdown is run out anyway, to show that nothing starts after the card was
        // dismissed.
        countDown();
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
    }

    /** Starts the request handler with the given intent and returns the player it opens, once it plays. */
    private static VideoPlayerActivity play(Intent request) throws Exception {
        // setup() runs the handler through create, start and resume; the player it starts is then
        // picked up by AppRunner.startNext.
        Robolectric.buildActivity(VideoRequestHandlerActivity.class, request).setup();
        Activity player = AppRunner.startNext(20000);
        VideoPlayerComponent component = (VideoPlayerComponent) ((VideoPlayerActivity) player).getSupportFragmentManager()
                .findFragmentByTag(VideoPlayerComponent.class.getCanonicalName());
        // Up to 20 seconds are allowed for the player component to report playing.
        assertTrue(AppRunner.runUntil(component::isPlaying, 20000));
        return (VideoPlayerActivity) player;
    }

    /**
     * Once the card holds the next video fetched from the server, the user drags the seek bar's thumb to the
     * end of its track, and the card shows.
     */
    private static Fragment seekToTheEnd(VideoPlayerActivity player) {
        Fragment card = player.getSupportFragmentManager().findFragmentByTag(OnNextVideoComponent.class.getCanonicalName());
        // The card must already hold a fetched title, and must not yet show, before the seek.
        assertTrue(AppRunner.runUntil(() -> !text(card, R.id.awe_onnextvideo_title).isEmpty(), 10000));
        assertFalse(card.isVisible());
        PlayerSeekBar seekBar = player.findViewById(R.id.awe_player_controlsseekbar);
        long now = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f;
        // The touches go down at the track's start (the left padding) and then move and lift at
        // the full width, 100 ms apart, along the bar's vertical middle.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getPaddingLeft(), y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, seekBar.getWidth(), y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, seekBar.getWidth(), y, 0));
        // The drag must land exactly on the end, with progress equal to the duration.
        assertEquals(seekBar.getDurationMs(), seekBar.getProgressMs());
        assertTrue(AppRunner.runUntil(card::isVisible, 5000));
        return card;
    }

    /** Lets the card's countdown (the data's gap time, 5 s) run out on the main looper's clock. */
    private static void countDown() {
        // Six seconds is one more than the 5 s gap, so the last tick and the follow-up it triggers
        // both run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    private static Intent countDownToTheNextRequest() {
        countDown();
        // A request that never started makes next null, and the test then fails with a
        // NullPointerException on getComponent.
        Intent next = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(VideoRequestHandlerActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The stand-in player reaches the end of the content and tells its listeners, as ExoPlayer does. */
    private static void playerEnds(Activity player) throws Exception {
        // The field and the method are both looked up by name, so renaming exoPlayer in the view's
        // class or setPlaybackState makes these lookups throw.
        Field field = player.findViewById(R.id.awe_exo_player).getClass().getDeclaredField("exoPlayer");
        field.setAccessible(true);
        Method setPlaybackState = SimpleExoPlayer.class.getDeclaredMethod("setPlaybackState", int.class);
        setPlaybackState.setAccessible(true);
        // The ENDED state is set on the player object that the view holds, so the app's listeners
        // on that player hear the end.
        setPlaybackState.invoke(field.get(player.findViewById(R.id.awe_exo_player)), Player.STATE_ENDED);
    }

    private static String text(Fragment fragment, int id) {
        // A missing view or a view that is not a TextView makes this throw instead of returning a
        // text.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
