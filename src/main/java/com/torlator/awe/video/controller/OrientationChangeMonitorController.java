package com.torlator.awe.video.controller;

import android.support.annotation.IntDef;
import android.view.Surface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * View controller handling orientation change events. It handles when the screen user rotates the screen.
 */
public interface OrientationChangeMonitorController {

    /**
     * This is a source-only constraint, so lint can check that values are one of the four Surface
     * rotation constants. At runtime it is a plain int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270})
    @interface Rotation {
    }

    /**
     * Retrieves the display rotation
     */
    @Rotation
    int getDisplayRotation();

    /**
     * Enables the view to listen for rotation changes.
     */
    void enableOrientationChangeListener();

    /**
     * Disables the view to listen for rotation changes.
     */
    void disableOrientationChangeListener();

}
