package com.torlator.awe.video.controller;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

/**
 * Provides methods to update the {@link StillWatchingController} in response to events.
 */
public interface StillWatchingController {


    /**
     * These callbacks report the user's answer to the still watching dialog. setListener accepts
     * null, so callers must expect no listener to be set.
     */
    interface StillWatchingResponseListener {

        void onContinueWatching(boolean triggerPlayVideo);

        void onStopWatching(boolean finishVideoActivity);

        /**
         * This is reported when the dialog appears, separately from the user's later answer.
         */
        void onStillWatchingDialogShown();

    }

    /**
     * Sets the {@link FragmentManager} in order to show the
     * {@link com.torlator.awe.video.views.StillWatchingDialogFragment}.
     *
     * @param fragmentManager
     */
    void setFragmentManager(@Nullable FragmentManager fragmentManager);

    /**
     * Sets a {@link StillWatchingResponseListener} that will be responsible
     * for informing any interested parties of the users response to the still watching dialog.
     *
     * @param listener
     */
    void setListener(@Nullable StillWatchingResponseListener listener);

    /**
     * Called to increment the inactivity timer triggered by
     * {@link KeyEvent#KEYCODE_DPAD_UP}, {@link KeyEvent#KEYCODE_DPAD_DOWN},
     * {@link KeyEvent#KEYCODE_DPAD_LEFT}, {@link KeyEvent#KEYCODE_DPAD_RIGHT} and
     * {@link KeyEvent#KEYCODE_DPAD_CENTER}.
     * <p/>
     */
    void handleUserActivity();

    /**
     * Called in response to the
     * {@link com.torlator.awe.video.manager.StillWatchingManager} ability to determine if
     * a view should be shown.
     */
    void handleStillWatchingCheckRequest();
}
