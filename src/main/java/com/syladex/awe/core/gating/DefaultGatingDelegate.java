/*
 * Puts a gate in front of an action for a host Activity. After prepare() supplies the activity and
 * callback, startGatingActivity() either launches GatingActivity for a result or, when
 * GatingConfig says gating is off, reports success at once. The gatingInProgress flag blocks a
 * second launch, is saved and restored through the host's instance state, and is cleared when
 * onActivityResult sees the gating request code. Every lifecycle method calls ensurePrepared(), so
 * prepare() must come first.
 */
package com.syladex.awe.core.gating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Preconditions;

import timber.log.Timber;

public class DefaultGatingDelegate implements GatingDelegate {
    /**
     * Request code shared by startActivityForResult and the switch in onActivityResult; results
     * with any other code fall through the switch and are ignored.
     */
    private static final int REQUEST_LOGIN_GATING = 0x880;
    private static final String STATE_GATING_IN_PROGRESS = "STATE_GATING_IN_PROGRESS";

    private final GatingConfig gatingConfig;

    @Nullable
    private Activity activity;
    @Nullable
    private Callback callback;

    private boolean gatingInProgress;

    public DefaultGatingDelegate(@NonNull GatingConfig gatingConfig) {
        this.gatingConfig = gatingConfig;
    }

    @Override
    public void prepare(@NonNull Activity activity, @NonNull Callback callback) {
        this.activity = Preconditions.checkNotNull(activity);
        this.callback = Preconditions.checkNotNull(callback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ensurePrepared();

        if (savedInstanceState != null) {
            // Restoring the flag lets a result that arrives after the host was recreated still
            // reach the callback instead of being dropped by the check in onActivityResult.
            gatingInProgress = savedInstanceState.getBoolean(STATE_GATING_IN_PROGRESS, false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        ensurePrepared();

        outState.putBoolean(STATE_GATING_IN_PROGRESS, gatingInProgress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ensurePrepared();

        // While no gate is pending, every result is logged and ignored, whatever its request code.
        if (!gatingInProgress) {
            Timber.d("gating is not in progress?");
            return;
        }

        switch (requestCode) {
            case REQUEST_LOGIN_GATING: {
                if (resultCode == Activity.RESULT_OK) {
                    callback.onGatingSucceeded();
                } else {
                    callback.onGatingFailed();
                }
                // Cleared only on the gating request code; results with other codes leave the flag
                // set.
                gatingInProgress = false;
                break;
            }
        }
    }

    @Override
    public void startGatingActivity() {
        ensurePrepared();

        //check if gating activity is already in progress
        if (gatingInProgress) {
            Timber.d("gating is in progress");
            return;
        }

        //let the gating option dictate whether we gate at all
        if (gatingConfig.isGatingEnabled()) {
            // Set before launching so repeated calls while GatingActivity is open return early
            // instead of stacking gate screens.
            gatingInProgress = true;
            Intent gatingIntent = new Intent(activity, GatingActivity.class);
            activity.startActivityForResult(gatingIntent, REQUEST_LOGIN_GATING);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } else {
            //just make it look like gating happened
            callback.onGatingSucceeded();
        }
    }

    private void ensurePrepared() {
        Preconditions.checkNotNull(activity, "activity == null, did you call prepared()?");
        Preconditions.checkNotNull(callback, "callback == null, did you call prepared()?");
    }
}
