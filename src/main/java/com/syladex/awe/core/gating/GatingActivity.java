/*
 * Screen that passes only when the user long-presses one image chosen at random from three, and
 * its message names that target with the matching key string. A long press on another image, or a
 * plain click on an image or the root layout, finishes with RESULT_CANCELED; the right long press
 * finishes with RESULT_OK, which DefaultGatingDelegate reads. The chosen view id and string are
 * kept across recreation through the saved state.
 */
package com.syladex.awe.core.gating;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.syladex.awe.core.R;

import java.util.Random;

public class GatingActivity extends AppCompatActivity {

    private static final String STATE_TARGET_IMAGE_ID = "STATE_TARGET_IMAGE_ID";
    private static final String STATE_TARGET_STRING = "STATE_TARGET_STRING";

    /**
     * Holds -1 until onCreate picks or restores the target.
     */
    private int targetViewId = -1;
    private String targetString = "";

    /**
     * Plain clicks never pass; the isFinishing check keeps a second tap from setting a result
     * again after finish().
     */
    private final View.OnClickListener mOnClickListener = view -> {
        if (!isFinishing()) {
            onGatingFailed();
        }
    };

    /**
     * Returns true to consume the long press so it is not also delivered as a click; when already
     * finishing it returns false and does nothing.
     */
    private final View.OnLongClickListener mOnLongClickListener = view -> {
        if (!isFinishing()) {
            if (view.getId() == targetViewId) {
                onGatingSucceeded();
            } else {
                onGatingFailed();
            }
            return true;
        }
        return false;
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gating_activity);

        TextView textInfo = findViewById(R.id.awe_gating_message);

        if (savedInstanceState == null) {
            int[] imageIds = {R.id.awe_gating_image1, R.id.awe_gating_image2, R.id.awe_gating_image3};
            int[] stringIds = {R.string.gating_key_1, R.string.gating_key_2, R.string.gating_key_3};
            // One index selects the same position in both arrays, keeping the image and its named
            // string paired; for example 1 selects image2 and gating_key_2.
            int randInt = new Random(System.currentTimeMillis()).nextInt(imageIds.length);

            //pick the preferred item
            targetViewId = imageIds[randInt];
            targetString = getString(stringIds[randInt]);
        } else {
            // Restoring instead of picking again keeps the target the same across recreation, so
            // it still matches the message shown to the user.
            targetViewId = savedInstanceState.getInt(STATE_TARGET_IMAGE_ID);
            targetString = savedInstanceState.getString(STATE_TARGET_STRING);
        }

        //format the title
        String titleMessage = getString(R.string.gating_message, targetString);
        textInfo.setText(titleMessage);

        setViewClickListeners(R.id.awe_gating_image1);
        setViewClickListeners(R.id.awe_gating_image2);
        setViewClickListeners(R.id.awe_gating_image3);

        //a plain click on the root layout fails gating
        findViewById(R.id.awe_gating_activityroot).setOnClickListener(mOnClickListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TARGET_IMAGE_ID, targetViewId);
        outState.putString(STATE_TARGET_STRING, targetString);
    }

    private void setViewClickListeners(@IdRes int id) {
        View view = findViewById(id);
        // findViewById returns null when the layout has no view with that id; such an id is
        // skipped instead of crashing.
        if (view != null) {
            view.setOnClickListener(mOnClickListener);
            view.setOnLongClickListener(mOnLongClickListener);
        }
    }

    protected void onGatingFailed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    protected void onGatingSucceeded() {
        setResult(RESULT_OK);
        finish();
    }
}
