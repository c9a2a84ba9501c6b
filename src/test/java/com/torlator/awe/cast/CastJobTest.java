/*
 * Checks the cast UI when Play services are present but no cast device is found, and when Play
 * services are missing. The first test swaps in a shadow that reports Play services available.
 * With it, the mini controller fragment is added but hidden, the cast menu item stays hidden,
 * playback runs in VideoPlayerActivity, and CastActivity closes at once, handing over to home. The
 * second test keeps Robolectric's default availability result. Home then shows the Play services
 * error dialog and never adds the mini controller.
 */
package com.torlator.awe.cast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.FeaturedGridTapeActivity;
import com.torlator.awe.R;
import com.torlator.awe.auth.VideoRequestHandlerActivity;
import com.torlator.awe.cast.ui.CastActivity;
import com.torlator.awe.ui.player.VideoPlayerActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cast with the stand-in that never finds a device. */
@RunWith(RobolectricTestRunner.class)
public class CastJobTest {
    /**
     * Serves the content the home screen and player load.
     */
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    /** A device with Play services: Robolectric's own has none, so its availability check reports them present here. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Reporting success lets the app go on to set up casting. The test's Config
            // instruments com.google.android.gms.common so this shadow can replace the real
            // method.
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    @Config(shadows = ShadowPlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
    public void withNoDeviceTheCastButtonAndMiniControllerStayHiddenPlaybackStaysLocalAndCastActivityCloses() throws Exception {
        Activity home = AppRunner.startHome();
        // The tag matches the fragment the home screen adds for the persistent controls. Its
        // presence shows cast setup ran.
        Fragment miniController = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("FRAGMENT_PERSISTENT_CONTROL");
        assertNotNull(miniController);
        // With no device, the controller exists but its view is GONE, and the toolbar's cast item
        // is hidden.
        assertEquals(View.GONE, miniController.getView().getVisibility());
        MenuItem castButton = ((Toolbar) home.findViewById(R.id.awe_toolbar_container)).getMenu().findItem(R.id.menu_chromecast);
        assertFalse(castButton.isVisible());

        // Requests playback of an episode through the handler activity. Starting the local player
        // within twenty seconds shows playback did not go to a device.
        Robolectric.buildActivity(VideoRequestHandlerActivity.class,
                VideoRequestHandlerActivity.newIntent(home, "huddle-101", false, false)).setup();
        assertTrue(AppRunner.startNext(20000) instanceof VideoPlayerActivity);

        // Without a session CastActivity closes at once; as the task's root it leaves home in its place.
        CastActivity cast = Robolectric.buildActivity(CastActivity.class, CastActivity.newIntent(home)).setup().get();
        assertTrue(cast.isFinishing());
        // The intent CastActivity leaves behind is the one for home.
        Intent next = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(FeaturedGridTapeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutPlayServicesHomeShowsGooglesDialogAndCastIsNotSetUp() throws Exception {
        Activity home = AppRunner.startHome();
        // The result of runUntil is not asserted; the assertNotNull that follows checks the
        // dialog.
        AppRunner.runUntil(() -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("GooglePlayServicesErrorDialog") != null, 5000);
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("GooglePlayServicesErrorDialog"));
        // Without Play services, the persistent controls fragment is never added at all, and the
        // cast item is hidden.
        assertNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("FRAGMENT_PERSISTENT_CONTROL"));
        assertFalse(((Toolbar) home.findViewById(R.id.awe_toolbar_container)).getMenu().findItem(R.id.menu_chromecast).isVisible());
    }
}
