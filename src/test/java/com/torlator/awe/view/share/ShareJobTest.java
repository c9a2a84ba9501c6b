/*
 * Tests the app's share dialog on a Robolectric device that has four fake share targets, driving
 * it from the settings screen, a show's details menu and a home host given an object directly.
 * setUp registers the apps before any test runs. Each test then opens the dialog, waits for it
 * with dialog(), and calls pick(), which taps a row found through targets() and captures the
 * intent the host starts. pick() also waits until the dialog is removed, so a test can reopen the
 * dialog on the same host and pick again.
 */
package com.torlator.awe.view.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.R;
import com.torlator.awe.ShowDetailsActivity;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.syladex.awe.core.watchlist.aggregated.ProgressVideo;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * The share job: the share dialog lists the apps that take a text share (Bluetooth blocked,
 * Facebook and Gmail first) and sends the ACTION_SEND intent its builder makes for the app, a
 * show, a queued video and a history item.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {
    /**
     * The Facebook share text in showDetailsSharesTheShowAndFacebookGetsItsShareUrl is built from
     * this server's baseUrl().
     */
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    /**
     * The apps are installed in the order Notes, Gmail, Bluetooth, Facebook, but the tests expect
     * Facebook, Gmail, Notes with no Bluetooth, so the dialog's order and filtering don't come
     * from install order.
     */
    @Before
    public void setUp() throws Exception {
        // Apps on the device that take a plain text share.
        installShareTarget("com.example.notes", "com.example.notes.ShareActivity", "Notes");
        installShareTarget("com.google.android.gm", "com.google.android.gm.ComposeActivity", "Gmail");
        installShareTarget("com.android.bluetooth", "com.android.bluetooth.opp.BluetoothOppLauncherActivity", "Bluetooth");
        installShareTarget("com.facebook.katana", "com.facebook.katana.ShareActivity", "Facebook");
    }

    @Test
    public void settingsSharesTheAppThroughTheChosenTarget() throws Exception {
        Activity settings = AppRunner.openFromDrawer(AppRunner.startHome(), R.string.menu_more, 15000);
        settings.findViewById(R.id.awe_settings_btnshareapp).performClick();
        AweShareSelectionDialog dialog = dialog(settings);
        // Bluetooth is installed with the same filter as the others, yet it is expected to be
        // absent.
        assertEquals(Arrays.asList("Facebook", "Gmail", "Notes"), targets(dialog));

        Intent sent = pick(settings, dialog, "Gmail");
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity"), sent.getComponent());
        assertEquals(settings.getString(R.string.awe_share_url_application), sent.getStringExtra(Intent.EXTRA_TEXT));
        // Choosing a target is expected to finish the settings activity as well as start the
        // share.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void showDetailsSharesTheShowAndFacebookGetsItsShareUrl() throws Exception {
        Activity home = AppRunner.startHome();
        ShowDetailsActivity show = Robolectric.buildActivity(ShowDetailsActivity.class,
                ShowDetailsActivity.newIntent(home, "huddle")).setup().get();
        // Menu sharing is only triggered after the show has loaded something to share, checked by
        // polling with a limit of 15000.
        assertTrue(AppRunner.runUntil(() -> show.getObjectToShare() != null, 15000));
        shadowOf(show).clickMenuItem(R.id.menu_share);

        Intent notes = pick(show, dialog(show), "Notes");
        assertEquals("Watch Inside the Huddle", notes.getStringExtra(Intent.EXTRA_TEXT));
        // The dialog has to be reopened for the second pick, because pick() waits for the first
        // one to be removed.
        shadowOf(show).clickMenuItem(R.id.menu_share);
        Intent facebook = pick(show, dialog(show), "Facebook");
        // Unlike Notes, which got the show's title text, Facebook gets a share URL on the test
        // server, for example baseUrl() + "share/huddle".
        assertEquals(server.baseUrl() + "share/huddle", facebook.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareDialogSharesAQueuedVideoAndAHistoryItem() throws Exception {
        AweShareSelectionDialog.SettableShareDialogHost home = (AweShareSelectionDialog.SettableShareDialogHost) AppRunner.startHome();
        WatchlistAgent agent = IocContainerManager.getInstance().getIocContainer().get(WatchlistAgent.class);
        // One video is queued and another is given progress, so the queued list and the history
        // list each start with a known entry for the get(0) calls below.
        agent.subscribeVideo("huddle-102", "huddle").blockingAwait();
        agent.updateVideoProgress("camp-101", 60_000, 1_200_000, 0).blockingAwait();
        Video queued = agent.inferAllSubscribedVideos("huddle").blockingGet().get(0);
        ProgressVideo history = agent.inferAllProgressVideos().blockingGet().get(0);

        // The object is set before show(), so the new dialog shares the queued video; it is set
        // again before the second dialog for the history item.
        home.setObjectToShare(queued);
        AweShareSelectionDialog.newInstance().show(((FragmentActivity) home).getSupportFragmentManager(), "share");
        Intent sentQueued = pick((Activity) home, dialog((Activity) home), "Notes");
        assertEquals("Watch Inside the Huddle - Road Trip", sentQueued.getStringExtra(Intent.EXTRA_TEXT));

        home.setObjectToShare(history);
        AweShareSelectionDialog.newInstance().show(((FragmentActivity) home).getSupportFragmentManager(), "share");
        Intent sentHistory = pick((Activity) home, dialog((Activity) home), "Notes");
        assertEquals(Intent.ACTION_SEND, sentHistory.getAction());
        assertEquals("Watch Training Camp Diaries - Reporting Day", sentHistory.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Registers an exported activity with the shadow PackageManager, plus a filter for ACTION_SEND
     * in the default category with type text/plain, so it matches a plain text share intent.
     */
    private static void installShareTarget(String packageName, String className, String label) throws Exception {
        PackageManager packageManager = AppRunner.app().getPackageManager();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = className;
        // nonLocalizedLabel is the label the dialog rows are expected to show, such as "Gmail".
        activity.nonLocalizedLabel = label;
        activity.exported = true;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        shadowOf(packageManager).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(packageManager).addIntentFilterForActivity(new ComponentName(packageName, className), filter);
    }

    /** The share dialog once it shows. */
    private static AweShareSelectionDialog dialog(Activity host) {
        // A one-slot array carries the found fragment out of the lambda, which can only capture
        // effectively final locals.
        AweShareSelectionDialog[] shown = new AweShareSelectionDialog[1];
        assertTrue(AppRunner.runUntil(() -> {
            for (Fragment fragment : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
                // The dialog counts as shown only when it has a view and is resumed, because
                // targets() and pick() read the list from its view.
                if (fragment instanceof AweShareSelectionDialog && fragment.getView() != null && fragment.isResumed()) {
                    shown[0] = (AweShareSelectionDialog) fragment;
                    return true;
                }
            }
            return false;
        }, 10000));
        // This is non-null here, since the assertTrue above failed otherwise.
        return shown[0];
    }

    /** The labels of the targets the dialog lists, in its order. */
    private static List<String> targets(AweShareSelectionDialog dialog) {
        ListView list = dialog.getView().findViewById(R.id.awe_share_list);
        List<String> labels = new ArrayList<>();
        // Each row is built anew through the adapter with no view to recycle, and its title text
        // is read, so the labels come back in adapter order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            labels.add(((TextView) row.findViewById(R.id.awe_share_itemtitle)).getText().toString());
        }
        return labels;
    }

    /** Taps the target with the given label and returns the intent the app then starts. */
    private static Intent pick(Activity host, AweShareSelectionDialog dialog, String label) {
        ListView list = dialog.getView().findViewById(R.id.awe_share_list);
        // The label must be listed, since indexOf gives -1 for a missing one.
        int position = targets(dialog).indexOf(label);
        // The position is passed as both the position and the row id of the click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // getNextStartedActivity returns the intent the host started and takes it off the shadow's
        // queue, so the next pick sees only its own intent.
        Intent sent = shadowOf(host).getNextStartedActivity();
        // The wait's result is not checked; it only gives the dialog up to 5000 to be removed
        // before the next call to dialog().
        AppRunner.runUntil(() -> !dialog.isAdded(), 5000);
        return sent;
    }
}
