package com.torlator.awe.video.controller;

/**
 * Exposure of view methods needed by the {@link KeepScreenOnManager}
 */
public interface KeepScreenOnController {

    /**
     * Enables the view to keep the screen on as long as its attached to window.
     */
    void enableKeepScreenOn();

    /**
     * Disables the keep screen on functionality.
     */
    void disableKeepScreenOn();

}
