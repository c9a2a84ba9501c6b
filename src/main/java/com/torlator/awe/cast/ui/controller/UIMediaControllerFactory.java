package com.torlator.awe.cast.ui.controller;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

/**
 * Defines an interface to expose the creation of a UIMediaController.
 *
 * @see #getUIMediaController(Activity)
 */
public interface UIMediaControllerFactory {
    /**
     * The activity passed in must not be null; each call gets the activity the returned controller
     * is for.
     */
    UIMediaController getUIMediaController(@NonNull Activity activity);
}
