package com.torlator.awe.video.state;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;

/**
 * Translates bus Events to States for AWE player to respond to.
 */
public interface StateTranslator {
    /**
     * Must not return null. Unmapped events give UNDEFINED in DefaultStateTranslator.
     */
    @NonNull
    State translate(@NonNull Event event);
}
