package com.torlator.awe.video.controller;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;

/**
 * Manager responsible for sending out events on configuration changes such as orientation change.
 */
public interface OrientationChangeMonitorManager {


    /**
     * Sets up the controller and listens on an event bus.
     *
     * @param controller
     *      The {@link OrientationChangeMonitorController}.
     * @param eventBus
     *      The {@link EventBus} that manages the controllers.
     */
    void onControllerCreated(@NonNull OrientationChangeMonitorController controller, @NonNull EventBus eventBus);

    /**
     * The controller has been detached from its view and now is a good place to clean up resources as needed.
     */
    void onControllerDestroyed();

    /**
     * Method called by the {@link OrientationChangeMonitorController} which provides the device
     * rotation information.
     *
     * @param rotation
     *      The rotation constant.
     *
     * @see android.view.Surface
     */
    void onOrientationChange(@OrientationChangeMonitorController.Rotation int rotation);

}
