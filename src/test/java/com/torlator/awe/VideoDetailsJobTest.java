/*
 * Opens the video details screen for single video ids, each time after setUp has started the home
 * screen, with the local server rule running. The first test waits for the title and checks the
 * subtitle, description, parent title and season-episode-duration line. It then marks the device
 * as on Wi-Fi and taps the thumbnail, expecting VideoRequestHandlerActivity to start with the
 * asset id. The second checks how a one-minute duration is written, and the third expects a toast
 * and a finishing activity for an id the server lacks.
 */
package com.torlator.awe;

import android.content.Intent;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.auth.VideoRequestHandlerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Before
    public void setUp() throws Exception {
        AppRunner.startHome();
    }

    @Test
    public void showsTheVideoAndPlaysIt() {
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class,
                VideoDetailsActivity.newIntent(AppRunner.app(), "huddle-102")).setup().get();
        TextView title = activity.findViewById(R.id.awe_videodetail_title);
        assertTrue(AppRunner.runUntil(() -> "Road Trip".contentEquals(title.getText()), 10000));
        assertEquals("Season 1, Episode 2", ((TextView) activity.findViewById(R.id.awe_videodetail_subtitle)).getText().toString());
        assertEquals("A look behind the scenes of the first away game.",
                ((TextView) activity.findViewById(R.id.awe_videodetail_description)).getText().toString());
        assertEquals("Inside the Huddle", ((TextView) activity.findViewById(R.id.awe_videodetail_parenttitle)).getText().toString());
        // The line joins the season and episode text and the duration with " | "; this video's
        // duration shows as 22m.
        assertEquals("Season 1, Episode 2 | 22m", ((TextView) activity.findViewById(R.id.awe_videodetail_seasonepisodeduration)).getText().toString());

        // Playback over Wi-Fi (off Wi-Fi the app asks for it first).
        AppRunner.onWifi(activity);
        // Tapping the thumbnail starts playback, since the device was just marked as on Wi-Fi.
        activity.findViewById(R.id.awe_videodetail_thumbnailcontainer).performClick();
        // A one-slot array so the lambda can keep the intent it finds.
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so it is stored here rather than called again.
        assertTrue(AppRunner.runUntil(() -> (started[0] = shadowOf(AppRunner.app()).getNextStartedActivity()) != null, 10000));
        assertEquals(VideoRequestHandlerActivity.class.getName(), started[0].getComponent().getClassName());
        // The asset id travels under the extra key extra_video_asset_id.
        assertEquals("huddle-102", started[0].getStringExtra("extra_video_asset_id"));
    }

    @Test
    public void aDurationOfExactlyOneMinuteShowsAsSixtySeconds() {
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class,
                VideoDetailsActivity.newIntent(AppRunner.app(), "legends-clip-1")).setup().get();
        TextView line = activity.findViewById(R.id.awe_videodetail_seasonepisodeduration);
        // For this clip the line has only the season and the duration: an exact one-minute length
        // reads 60s rather than 1m.
        assertTrue(line.getText().toString(), AppRunner.runUntil(() -> "Season 1 | 60s".contentEquals(line.getText()), 10000));
    }

    @Test
    public void aVideoTheServerLacksShowsTheConnectionErrorAndCloses() {
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class,
                VideoDetailsActivity.newIntent(AppRunner.app(), "no-such-video")).setup().get();
        // activity::isFinishing is the wait condition; the toast is read only once the activity
        // finishes.
        assertTrue(AppRunner.runUntil(activity::isFinishing, 10000));
        assertEquals(activity.getString(R.string.awe_connection_error), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
