/*
 * Lifecycle hooks that bind a manager to an audio focus controller and event bus, then unbind it.
 */
package com.torlator.awe.video.controller;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;

public interface AudioFocusManager {
    void onControllerCreated(@NonNull AudioFocusController controller, @NonNull EventBus eventBus);

    void onControllerDestroyed();
}
