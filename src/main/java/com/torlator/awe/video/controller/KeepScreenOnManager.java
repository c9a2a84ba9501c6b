package com.torlator.awe.video.controller;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;

/**
 * Handles listening to events that may cause the screen to lock and controls the
 * {@link KeepScreenOnController} from setting this flag.
 */
public interface KeepScreenOnManager {

    /**
     * Sets up the controller and listens on an event bus.
     *
     * @param controller
     *      The {@link KeepScreenOnController}
     * @param eventBus
     *      The {@link EventBus} to listen on
     */
    void onControllerCreated(@NonNull KeepScreenOnController controller, @NonNull EventBus eventBus);

    /**
     * Called when the view is going away. Good place to do clean up.
     */
    void onControllerDestroyed();

}
