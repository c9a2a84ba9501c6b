/*
 * Starts the app's StartActivity in three server situations and checks where it ends up. Unlike
 * the other tests it has no server rule: the first and third start a ContentServer themselves
 * through AppRunner.startServer, the second points the base URL at a closed port, and tearDown
 * resets the container after each test. The first follows the load into the featured home and
 * inspects the encrypted cache. The other two wait, through awaitErrorDialog, for the dialog
 * tagged DIALOG_NO_NETWORK and read its title, which differs once a config has been cached.
 */
package com.torlator.awe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.torlator.awe.config.AppConfig;
import com.torlator.awe.config.ConfigAndBosManager;
import com.torlator.awe.config.ConfigAndBosResponse;
import com.torlator.awe.config.FeedPickerPreferences;
import com.torlator.awe.dialogs.DefaultDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import contentserver.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** StartActivity loads config and BOS from the server and opens the featured home, or shows its error. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test, passing or failing, so each one starts from a reset container.
        AppRunner.resetContainer();
    }

    @Test
    public void startLoadsConfigAndOpensFeaturedHome() throws Exception {
        ContentServer server = AppRunner.startServer();
        // The finally block stops the server even when an assertion fails.
        try {
            Activity home = AppRunner.startHome();

            assertTrue(home instanceof FeaturedGridTapeActivity);
            assertTrue(Application.hasLoaded);
            // The config and the BOS the server gave are the ones the app holds.
            ConfigAndBosManager manager = IocContainerManager.getInstance().getIocContainer().get(ConfigAndBosManager.class);
            // get() expects a value here; the later call shows the same method can return empty.
            ConfigAndBosResponse loaded = manager.getFromSharedPreferences().get();
            assertEquals("Dallas Cowboys TV", loaded.feedConfig().getChannelName());
            assertEquals("bos-local", loaded.bosResponse().getOid());
            // The cache holds them encrypted, and a value that can't be decrypted reads as absent.
            SharedPreferences cache = AppRunner.app().getSharedPreferences("EncryptedSharedPreferences", Context.MODE_PRIVATE);
            // The raw stored string must not hold the channel name as plain text.
            assertFalse(cache.getString("PREFERENCES_KEY_FEED_CONFIG", "").contains("Dallas Cowboys TV"));
            // commit writes synchronously, so the next read sees the plain JSON just stored.
            cache.edit().putString("PREFERENCES_KEY_FEED_CONFIG", "{\"channelName\": \"plain\"}").commit();
            assertFalse(manager.getFromSharedPreferences().isPresent());
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverDownShowsInitialConnectionErrorAndOkFinishes() {
        // A closed local port: nothing listens on 127.0.0.1:1.
        new FeedPickerPreferences(AppRunner.app(), IocContainerManager.getInstance().getIocContainer().get(AppConfig.class)).setBaseUrl("http://127.0.0.1:1/");
        // setup takes the activity through create, start and resume, which starts the load against
        // the closed port.
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();

        DefaultDialogFragment dialog = awaitErrorDialog(start.get());

        assertEquals(start.get().getString(R.string.awe_start_initial_feed_failure_title), title(dialog));
        // No next activity was started: the failure keeps the user on the start screen with the
        // dialog.
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
        // The dialog's positive button must finish StartActivity.
        dialog.getView().findViewById(R.id.awe_simpledialog_positivebutton).performClick();
        assertTrue(start.get().isFinishing());
    }

    @Test
    public void serverDownAfterACachedConfigShowsTheRetryError() throws Exception {
        ContentServer server = AppRunner.startServer();
        AppRunner.startHome();
        // The first successful start has cached the config before the server goes down, so this
        // start runs with a cached config.
        server.stop();

        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        DefaultDialogFragment dialog = awaitErrorDialog(start.get());

        // This title differs from awe_start_initial_feed_failure_title, which the start without a
        // cached config shows.
        assertEquals(start.get().getString(R.string.awe_start_feed_failure_title), title(dialog));
    }

    private static DefaultDialogFragment awaitErrorDialog(StartActivity activity) {
        // A one-slot array lets the lambda hand out the fragment it finds, since a lambda can only
        // capture effectively final locals.
        Fragment[] dialog = new Fragment[1];
        // The fragment must exist and have a view, because title reads from that view; the wait
        // allows 30000 ms for the connection to fail.
        assertTrue("no error dialog", AppRunner.runUntil(() -> (dialog[0] = activity.getSupportFragmentManager()
                .findFragmentByTag("DIALOG_NO_NETWORK")) != null && dialog[0].getView() != null, 30000));
        return (DefaultDialogFragment) dialog[0];
    }

    private static String title(DefaultDialogFragment dialog) {
        return ((TextView) dialog.getView().findViewById(R.id.awe_simpledialog_title)).getText().toString();
    }
}
