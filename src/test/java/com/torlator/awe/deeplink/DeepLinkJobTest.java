package com.torlator.awe.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.FeaturedGridTapeActivity;
import com.torlator.awe.ShowDetailsActivity;
import com.torlator.awe.StartActivity;
import com.torlator.awe.VideoDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A VIEW intent with an awe:// link, as a browser sends it, reaches StartActivity and opens the linked screen over home. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Test
    public void videoLinkOpensTheVideoThroughTheProxyOverHome() throws Exception {
        open("awe://video/huddle-101");
        Activity proxy = AppRunner.startNext(30000);
        assertTrue(proxy instanceof DeepLinkVideoProxyActivity);

        // NoAuth reports the user as signed out, so the proxy opens the video's details (a signed-in user goes to playback).
        Activity details = AppRunner.startNext(10000);
        assertTrue(details instanceof VideoDetailsActivity);
        assertEquals("huddle-101", details.getIntent().getStringExtra(VideoDetailsActivity.EXTRA_VIDEO_ID));
        assertTrue(proxy.isFinishing());
        assertHomeBeneath();
    }

    @Test
    public void showLinkOpensTheShowsDetailsOverHome() throws Exception {
        open("awe://shows/huddle");
        Activity details = AppRunner.startNext(30000);
        assertTrue(details instanceof ShowDetailsActivity);
        assertEquals("huddle", details.getIntent().getStringExtra("EXTRA_SHOW_ID"));
        assertHomeBeneath();
    }

    @Test
    public void linkThatNoBuilderMatchesFallsBackToHomeAlone() throws Exception {
        open("awe://video");
        assertTrue(AppRunner.startNext(30000) instanceof FeaturedGridTapeActivity);
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
    }

    /** Sends the link as a browser does: the activity that resolves it must be the launcher. */
    private static void open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(StartActivity.class.getName(), AppRunner.app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Robolectric.buildActivity(StartActivity.class, view).setup();
    }

    /** The splash started home first, so Back from the linked screen leads home. */
    private static void assertHomeBeneath() {
        Intent home = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(FeaturedGridTapeActivity.class.getName(), home.getComponent().getClassName());
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
    }
}
