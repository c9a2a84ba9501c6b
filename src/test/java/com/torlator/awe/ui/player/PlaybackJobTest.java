/*
 * Drives video playback end to end. play runs VideoRequestHandlerActivity, takes the activity it
 * starts, and builds VideoPlayerActivity by hand so a listener joins the player's event bus before
 * start. Every bus event lands in the shared events list. Tests check event order with indexOf and
 * read player internals, such as the ExoPlayer instance, its media source and its text outputs, by
 * reflection through field. The tap and drag helpers send MotionEvents as a finger would, while
 * playerDeliversCues and playerReportsProgress feed captions and progress ticks in directly. Tests
 * clear events before a step so that only events published after it count.
 */
package com.torlator.awe.ui.player;

import android.app.Activity;
import android.graphics.Color;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.torlator.awe.video.component.CaptionComponent;
import com.torlator.awe.video.events.video.VideoProgressEvent;
import com.torlator.awe.video.tvratings.TvRatingsComponent;
import java.util.Arrays;
import java.util.Set;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.ui.CheckableImageButton;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.syladex.awe.core.watchlist.aggregated.WatchedProgress;
import com.torlator.awe.R;
import com.torlator.awe.auth.VideoRequestHandlerActivity;
import com.torlator.awe.video.ad.AdType;
import com.torlator.awe.video.component.VideoAdComponent;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.ads.set.AdSetRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.video.PlaybackStateEvent;
import com.torlator.awe.video.instanceprovider.InstanceProvider;
import com.torlator.awe.video.player.VideoPlayerComponent;
import com.torlator.awe.video.user.controls.PlayerSeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playback: VideoRequestHandlerActivity signs the video and opens VideoPlayerActivity, which plays it through the ExoPlayer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackJobTest {
    /**
     * Per-test server; stream URLs checked below start with server.baseUrl().
     */
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    /**
     * Filled from the event bus, which delivers off the test thread, so a copy-on-write list lets
     * the test read it while events still arrive.
     */
    private final List<Event> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // On Wi-Fi: the app plays video over Wi-Fi only unless the user says otherwise.
        AppRunner.onWifi(AppRunner.app());
        AppRunner.startHome();
    }

    @Test
    public void requestPlaysTheSignedStreamOnceThePreRollBringsNoAd() throws Exception {
        // "huddle-101" must sign to the streams path below, and its player must show the title
        // "Opening Day".
        VideoPlayerActivity player = play("huddle-101").get();

        String stream = server.baseUrl() + "streams/huddle-101.mp4";
        assertEquals(stream, player.getIntent().getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_SIGNED_URL));
        SimpleExoPlayer exo = exo(player);
        // The media source is read by reflection from the player's mediaSource field.
        assertEquals(stream, ((ExtractorMediaSource) field(exo, "mediaSource")).getUri().toString());
        assertTrue(exo.getPlayWhenReady());
        assertEquals(Player.STATE_READY, exo.getPlaybackState());
        assertEquals("Opening Day", ((TextView) player.getSupportActionBar().getCustomView()).getText().toString());

        assertTrue(AppRunner.runUntil(() -> indexOf(event -> event instanceof PlaybackStateEvent
                && ((PlaybackStateEvent) event).getPlaybackState() == PlaybackStateEvent.PlaybackState.STARTED) >= 0, 5000));
        // The order must be: pre-roll requested, ad set completed, playback started. indexOf gives
        // the first match of each, so later repeats do not affect the check.
        int preRoll = indexOf(event -> event instanceof AdSetRequestedEvent && ((AdSetRequestedEvent) event).getAdType() == AdType.PREROLL);
        int noAd = indexOf(event -> event instanceof AdSetStateEvent && ((AdSetStateEvent) event).getAdSetState() == AdSetStateEvent.AdSetState.COMPLETED);
        int started = indexOf(event -> event instanceof PlaybackStateEvent && ((PlaybackStateEvent) event).getPlaybackState() == PlaybackStateEvent.PlaybackState.STARTED);
        // events.toString() is the failure message, so a broken order shows the full event list.
        assertTrue(events.toString(), preRoll >= 0 && noAd > preRoll && started > noAd);
        assertFalse(fragment(player, VideoAdComponent.class).isVisible());
        assertTrue(fragment(player, VideoPlayerComponent.class).isVisible());
    }

    @Test
    public void controlsPauseAndResumeAndHideWhilePlaying() throws Exception {
        VideoPlayerActivity player = play("huddle-101").get();
        SimpleExoPlayer exo = exo(player);
        View controls = player.findViewById(R.id.awe_player_controlslayout);
        CheckableImageButton playPause = player.findViewById(R.id.awe_player_controlsplaypause);
        // Waits for the button to reach its playing state before anything is toggled.
        assertTrue(AppRunner.runUntil(playPause::isChecked, 5000));

        // The controls hide on their own while playing; a tap on the video root brings them back.
        assertTrue(AppRunner.runUntil(() -> controls.getVisibility() != View.VISIBLE, 10000));
        tap(player.findViewById(R.id.awe_player_videoroot));
        assertTrue(AppRunner.runUntil(() -> controls.getVisibility() == View.VISIBLE, 5000));

        // The button toggles itself on a click; the player's PAUSED state is what the next click reads.
        // The bus delivers on a background task, so only a PAUSED published after this click counts.
        events.clear();
        playPause.performClick();
        // Pausing must both clear playWhenReady and publish PAUSED; afterwards the button is
        // unchecked and the controls stay shown.
        assertTrue(AppRunner.runUntil(() -> !exo.getPlayWhenReady() && indexOf(event -> event instanceof PlaybackStateEvent
                && ((PlaybackStateEvent) event).getPlaybackState() == PlaybackStateEvent.PlaybackState.PAUSED) >= 0, 5000));
        assertFalse(playPause.isChecked());
        assertEquals(View.VISIBLE, controls.getVisibility());

        playPause.performClick();
        assertTrue(AppRunner.runUntil(() -> exo.getPlayWhenReady() && playPause.isChecked(), 5000));
    }

    @Test
    public void seekedPositionIsStoredInTheWatchHistoryAndPlayResumesThere() throws Exception {
        ActivityController<VideoPlayerActivity> controller = play("huddle-102");
        VideoPlayerActivity player = controller.get();
        PlayerSeekBar seekBar = player.findViewById(R.id.awe_player_controlsseekbar);
        // Drags to half the track; the position used afterwards is whatever the seek bar reports,
        // not a computed half of the duration.
        drag(seekBar, 0.5f);
        long position = seekBar.getProgressMs();
        assertTrue(position > 0);
        // The player must land on exactly the position the seek bar reports.
        assertTrue(AppRunner.runUntil(() -> exo(player).getCurrentPosition() == position, 5000));

        // Back, then the rest of the lifecycle down to destroy, before the watch history is read.
        player.onBackPressed();
        controller.pause().stop().destroy();
        WatchlistAgent watchlist = IocContainerManager.getInstance().getIocContainer().get(WatchlistAgent.class);
        // blockingGet waits for the stored progress; it must equal the seek position exactly.
        WatchedProgress progress = watchlist.getWatchProgressOrDefault("huddle-102").blockingGet();
        assertEquals(position, progress.videoPositionMs());

        events.clear();
        // Replaying must start at the saved position, and no ad set may be requested at all on
        // this play.
        VideoPlayerActivity again = play("huddle-102").get();
        assertEquals(position, exo(again).getCurrentPosition());
        assertEquals(-1, indexOf(event -> event instanceof AdSetRequestedEvent));
    }

    @Test
    public void captionsFromTheStreamShowOnlyWhileTheCaptionSettingIsOnInItsStyle() throws Exception {
        CaptioningManager captioning = AppRunner.app().getSystemService(CaptioningManager.class);
        // System captions start switched off, so the toggle stays hidden until a cue arrives.
        shadowOf(captioning).setEnabled(false);
        VideoPlayerActivity player = play("huddle-101").get();
        CheckableImageButton captionToggle = player.findViewById(R.id.awe_player_captionpanetoggle);
        Fragment captions = fragment(player, CaptionComponent.class);
        assertEquals(View.GONE, captionToggle.getVisibility());

        // After a cue the toggle shows, but the captions stay hidden while the system setting is
        // off.
        playerDeliversCues(player, new Cue("Kickoff in Arlington"));
        assertTrue(AppRunner.runUntil(() -> captionToggle.getVisibility() == View.VISIBLE, 5000));
        assertFalse(captions.isVisible());
        captionToggle.performClick();
        // With captions off, the toggle opens the system caption settings rather than showing
        // captions.
        assertEquals(Settings.ACTION_CAPTIONING_SETTINGS, shadowOf(AppRunner.app()).getNextStartedActivity().getAction());

        // Yellow text on blue. Once captions are enabled, they must show, the toggle must be
        // checked, and the cue text must turn yellow.
        shadowOf(captioning).setUserStyle(Color.YELLOW, Color.BLUE, 0, 0, Color.TRANSPARENT, null);
        shadowOf(captioning).setEnabled(true);
        // The cue text is the first child of the caption fragment's root view.
        TextView cueText = (TextView) ((ViewGroup) captions.getView()).getChildAt(0);
        assertTrue(AppRunner.runUntil(() -> captions.isVisible() && captionToggle.isChecked()
                && cueText.getCurrentTextColor() == Color.YELLOW, 5000));
        assertEquals("Kickoff in Arlington", cueText.getText().toString());

        // Turning the system setting off again hides the captions and unchecks the toggle.
        shadowOf(captioning).setEnabled(false);
        assertTrue(AppRunner.runUntil(() -> !captions.isVisible() && !captionToggle.isChecked(), 5000));
    }

    @Test
    public void tvRatingShowsAtTheStartOfContentForThePolicyDuration() throws Exception {
        VideoPlayerActivity player = play("huddle-101").get();
        Fragment ratings = fragment(player, TvRatingsComponent.class);
        ImageView large = player.findViewById(R.id.awe_player_ratinglarge);
        assertFalse(ratings.isVisible());

        // A tick at 1 second shows the large rating with an image; a tick at 16 seconds must hide
        // it, so the shown period ends somewhere between those two ticks.
        playerReportsProgress(player, 1000);
        assertTrue(AppRunner.runUntil(() -> ratings.isVisible() && large.getVisibility() == View.VISIBLE
                && large.getDrawable() != null, 5000));
        playerReportsProgress(player, 16000);
        assertTrue(AppRunner.runUntil(() -> !ratings.isVisible() && large.getVisibility() == View.GONE, 5000));
    }

    @Test
    public void aVideoTheServerLacksEndsInTheErrorDialog() {
        // For an id the server lacks, the handler ends on the dialog tagged
        // "DIALOG_NOT_AUTH_ERROR".
        Intent request = VideoRequestHandlerActivity.newIntent(AppRunner.app(), "no-such-video", false, false);
        VideoRequestHandlerActivity handler = Robolectric.buildActivity(VideoRequestHandlerActivity.class, request).setup().get();
        assertTrue(AppRunner.runUntil(() -> handler.getSupportFragmentManager().findFragmentByTag("DIALOG_NOT_AUTH_ERROR") != null, 10000));
    }

    @Test
    public void aPlayerForAVideoTheServerLacksFailsItsVideoRequest() {
        // Builds the player directly with a URL the server does not serve, skipping the handler,
        // then asks it for the Video instance; onFailed must be called within 10 seconds.
        Intent intent = VideoPlayerActivity.newVodIntent(AppRunner.app(), "no-such-video", server.baseUrl() + "streams/no-such-video.mp4", false, false);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // A one-element array lets the anonymous listener set a flag that the lambda below reads.
        boolean[] failed = new boolean[1];
        player.retrieveInstance(Video.class, new InstanceProvider.InstanceProviderListener<Video>() {
            @Override
            public void onInstanceLoaded(Video video) {
            }

            @Override
            public void onFailed() {
                failed[0] = true;
            }
        });
        assertTrue(AppRunner.runUntil(() -> failed[0], 10000));
    }

    private ActivityController<VideoPlayerActivity> play(String videoId) {
        // Returns a controller already resumed and visible with the video playing. It runs the
        // handler, waits for it to start VideoPlayerActivity and finish itself, then builds the
        // player from the started intent.
        Intent request = VideoRequestHandlerActivity.newIntent(AppRunner.app(), videoId, false, false);
        Activity handler = Robolectric.buildActivity(VideoRequestHandlerActivity.class, request).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(AppRunner.runUntil(() -> (next[0] = shadowOf(AppRunner.app()).getNextStartedActivity()) != null, 20000));
        assertEquals(VideoPlayerActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(handler.isFinishing());
        // Only create runs first, so the subscription is on the bus before start and resume, which
        // come after it; events published from then on are recorded.
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, next[0]).create();
        controller.get().provideEventBus().subscribe(events::add);
        controller.start().postCreate(null).resume().visible();
        VideoPlayerComponent component = (VideoPlayerComponent) fragment(controller.get(), VideoPlayerComponent.class);
        // Waits up to 20 seconds for the playing state before returning the controller.
        assertTrue(AppRunner.runUntil(component::isPlaying, 20000));
        return controller;
    }

    /**
     * Index of the first matching event, or -1 when none matches.
     */
    private int indexOf(Predicate<Event> condition) {
        for (int i = 0; i < events.size(); i++) {
            if (condition.test(events.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each component is found by a fragment tag equal to its class's canonical name.
     */
    private static Fragment fragment(VideoPlayerActivity player, Class<?> component) {
        return player.getSupportFragmentManager().findFragmentByTag(component.getCanonicalName());
    }

    /** The stand-in player that the player view built. */
    private static SimpleExoPlayer exo(Activity player) {
        // Reads the player held in the exoPlayer field of the player view.
        return (SimpleExoPlayer) field(player.findViewById(R.id.awe_exo_player), "exoPlayer");
    }

    /**
     * Reads a field declared on the object's own class, not an inherited one, and turns any
     * reflection failure into an AssertionError so the test fails.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in player hands cues to its text outputs, as ExoPlayer does for a stream's captions. */
    @SuppressWarnings("unchecked")
    private static void playerDeliversCues(Activity player, Cue... cues) {
        // Passes the same cue list to every output in the player's textOutputs set.
        for (TextOutput output : (Set<TextOutput>) field(exo(player), "textOutputs")) {
            output.onCues(Arrays.asList(cues));
        }
    }

    /**
     * The stand-in decodes nothing, so its duration stays unknown and the player view never ticks; this
     * reports a tick on the player's bus as the player's status reporter does, with the duration the view
     * reported for it (Long.MAX_VALUE).
     */
    private static void playerReportsProgress(VideoPlayerActivity player, long positionMs) {
        // Published straight on the player's bus, so components receive it like any other progress
        // tick.
        player.provideEventBus().publish(VideoProgressEvent.create(positionMs, positionMs, Long.MAX_VALUE));
    }

    private static void tap(View view) {
        // Down and up at the view's centre, 50 ms apart.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drags the seek bar's thumb from its start to the given fraction of its track, as a finger would. */
    private static void drag(PlayerSeekBar seekBar, float fraction) {
        long now = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f;
        // Track width without padding. Example: a 500 px bar with 20 px padding on each side has a
        // 460 px track, and fraction 0.5 puts x at 20 + 230 = 250.
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float x = seekBar.getPaddingLeft() + track * fraction;
        // Down at the track's left edge, then a move to x and up there, 100 ms apart, so the seek
        // bar receives a drag rather than a single touch at x.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getPaddingLeft(), y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y, 0));
    }
}
