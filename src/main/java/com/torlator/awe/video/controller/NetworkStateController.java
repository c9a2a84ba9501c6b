package com.torlator.awe.video.controller;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.torlator.awe.video.events.EventBus;

/**
 * Contains methods needed to expose event bus, lifecycle and network info to the
 * {@link com.torlator.awe.video.manager.DefaultNetworkStateManager}
 *
 */
@Deprecated
public interface NetworkStateController {

    /**
     * Sets the context the manager owns in the controller.
     */
    void setContext(Context context);

    /**
     * Sets the fragment manager the manager owns in the controller.
     */
    void setFragmentManager(FragmentManager fragmentManager);

    /**
     * Sets the event bus the manager owns in the controller.
     */
    void setEventBus(EventBus eventBus);

    /**
     * In order to avoid doing work in the constructor, the controller should expose an init
     * method in order for the manager to initialize the network manager once the above three
     * methods have been called.
     */
    void init();

    /**
     * Sets {@link com.torlator.awe.video.manager.NetworkManager}.setVideoOverWifiOnly()
     */
    void setVideoOverWifiOnly(boolean videoOverWifiOnly);

    /**
     * Called when the parent view's onPause() is called. This allows the state controller
     * to make sure none of the events become out of date.
     */
    void onPause();

    /**
     * Called when the parent view's onResume() is called. This allows the state controller
     * to make sure to it has the latest events.
     */
    void onResume();


}
