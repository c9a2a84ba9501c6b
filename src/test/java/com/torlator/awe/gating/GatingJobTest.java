/*
 * Opens GatingActivity directly and checks its rule: only a long press on the image its message
 * names finishes with RESULT_OK, and every other touch tried finishes with RESULT_CANCELED. target
 * works out the named image by rebuilding the message from each key string and comparing it with
 * the shown text. Each check opens a new activity, because any touch finishes it. The container is
 * reset after each test.
 */
package com.torlator.awe.gating;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.syladex.awe.core.R;
import com.syladex.awe.core.gating.GatingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GatingActivity, as DefaultGatingDelegate starts it: a long press on the named image passes, any other touch fails. */
@RunWith(RobolectricTestRunner.class)
public class GatingJobTest {
    /**
     * IMAGES and KEYS are parallel arrays: KEYS[i] names IMAGES[i].
     */
    private static final int[] IMAGES = {R.id.awe_gating_image1, R.id.awe_gating_image2, R.id.awe_gating_image3};
    private static final int[] KEYS = {R.string.gating_key_1, R.string.gating_key_2, R.string.gating_key_3};

    @After
    public void tearDown() throws Exception {
        AppRunner.resetContainer();
    }

    @Test
    public void longPressOnTheNamedImagePasses() {
        GatingActivity gate = open();
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(target(gate).performLongClick());

        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
    }

    @Test
    public void anyOtherTouchFails() {
        // Covers a short tap on the target, a long press and a tap on another image, and a tap on
        // the background root.
        assertFails(gate -> target(gate).performClick());
        assertFails(gate -> other(gate).performLongClick());
        assertFails(gate -> other(gate).performClick());
        assertFails(gate -> gate.findViewById(R.id.awe_gating_activityroot).performClick());
    }

    private static void assertFails(Consumer<GatingActivity> touch) {
        GatingActivity gate = open();
        touch.accept(gate);
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gate).getResultCode());
    }

    private static GatingActivity open() {
        return Robolectric.buildActivity(GatingActivity.class, new Intent(AppRunner.app(), GatingActivity.class)).setup().get();
    }

    /** The image the message names, e.g. "Press and hold the green square to continue". */
    private static View target(GatingActivity gate) {
        String message = ((TextView) gate.findViewById(R.id.awe_gating_message)).getText().toString();
        for (int i = 0; i < KEYS.length; i++) {
            // Formats gating_message with each key in turn. The first exact match picks the image
            // at the same index, and no match fails the test.
            if (message.equals(gate.getString(R.string.gating_message, gate.getString(KEYS[i])))) {
                return gate.findViewById(IMAGES[i]);
            }
        }
        throw new AssertionError("no image named in: " + message);
    }

    private static View other(GatingActivity gate) {
        View target = target(gate);
        // Picks any image other than the target: the second image if the target is the first,
        // otherwise the first.
        return gate.findViewById(target.getId() == IMAGES[0] ? IMAGES[1] : IMAGES[0]);
    }
}
