/*
 * Exercises DevOptionsActivity: the group list it builds, saving the gating option into
 * DevOptionsStorage, restoring defaults, and the restart confirmation. open builds each screen
 * fresh with Robolectric, so a second open shows only what was stored. The restart test relies on
 * FeedPickerJobTest's ProcessPhoenix shadow, named in @Config, which records each rebirth intent
 * in place of restarting the process. The ProcessPhoenix package is instrumented so that shadow
 * applies to it.
 */
package com.torlator.awe.ui.options;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.options.dev.DevOptions;
import com.syladex.awe.core.options.dev.DevOptionsStorage;
import com.torlator.awe.R;
import com.torlator.awe.StartActivity;
import com.torlator.awe.feed.FeedPickerJobTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The developer options screen: its groups, saving and restoring options, and the restart it offers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedPickerJobTest.ShadowProcessPhoenix.class, instrumentedPackages = "com.jakewharton.processphoenix")
public class DevOptionsJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Before
    public void setUp() throws Exception {
        AppRunner.startHome();
    }

    @Test
    public void showsTheGroupsAndSavesAnOption() {
        DevOptionsActivity options = open();
        // Group names in list order, with the asterisks kept exactly as the screen shows them.
        assertEquals(asList("Adobe Pass *", "Anvato", "BRAG", "Chromecast *", "Double Click", "Gating", "Live", "OkHttp *",
                "Urban Airship *", "Video"), groupNames(options));

        gatingSwitch(options).performClick();
        // After saving, storage must hold the toggled option and a newly opened screen must show
        // its switch checked.
        options.findViewById(R.id.awe_devoptions_save).performClick();

        assertTrue(storage().retrieveOption(DevOptions.FORCE_GATING).get());
        assertTrue(((SwitchCompat) gatingSwitch(open()).findViewById(R.id.dev_options_switch_switch)).isChecked());
    }

    @Test
    public void restoreDefaultsRemovesSavedOptions() {
        // Stored directly, so the screen opens with gating on, and restoring defaults must clear
        // both the switch on the open screen and the stored value.
        storage().saveOption(DevOptions.FORCE_GATING, true);
        DevOptionsActivity options = open();
        SwitchCompat gating = gatingSwitch(options).findViewById(R.id.dev_options_switch_switch);
        assertTrue(gating.isChecked());

        options.findViewById(R.id.awe_devoptions_restoredefaults).performClick();

        assertFalse(gating.isChecked());
        assertFalse(storage().retrieveOption(DevOptions.FORCE_GATING).get());
    }

    @Test
    public void restartAsksForTheAppToRestart() {
        // rebirths is a static list shared by every test that uses the shadow; clearing it means
        // only this test's restart is counted.
        FeedPickerJobTest.ShadowProcessPhoenix.rebirths.clear();
        DevOptionsActivity options = open();
        options.findViewById(R.id.awe_devoptions_restartapp).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The positive button confirms the restart; the rebirth is recorded asynchronously, so the
        // test waits for it.
        assertTrue(AppRunner.runUntil(() -> !FeedPickerJobTest.ShadowProcessPhoenix.rebirths.isEmpty(), 5000));
        Intent restart = FeedPickerJobTest.ShadowProcessPhoenix.rebirths.get(0);
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
    }

    /**
     * setup drives the new activity through create, start and resume before it is returned.
     */
    private static DevOptionsActivity open() {
        return Robolectric.buildActivity(DevOptionsActivity.class, new Intent(AppRunner.app(), DevOptionsActivity.class)).setup().get();
    }

    private static DevOptionsStorage storage() {
        return IocContainerManager.getInstance().getIocContainer().get(DevOptionsStorage.class);
    }

    private static List<String> groupNames(DevOptionsActivity options) {
        ViewGroup list = options.findViewById(R.id.awe_dev_options_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.dev_options_group_name)).getText().toString());
        }
        return names;
    }

    private static View gatingSwitch(DevOptionsActivity options) {
        ViewGroup list = options.findViewById(R.id.awe_dev_options_list);
        // Relies on groupNames order matching child order. With no "Gating" group, indexOf gives
        // -1, getChildAt returns null, and the lookup below fails with a NullPointerException.
        View group = list.getChildAt(groupNames(options).indexOf("Gating"));
        // The first child of the gating group's content is the row holding the FORCE_GATING
        // switch.
        return ((ViewGroup) group.findViewById(R.id.dev_options_group_content)).getChildAt(0);
    }
}
