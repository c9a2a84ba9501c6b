package com.torlator.awe.video.events.endcard.stillwatching;

import com.torlator.awe.video.events.Event;
import com.google.auto.value.AutoValue;

/**
 * Event used to notify of a user input to the still-watching dialog.
 */
@AutoValue
public abstract class StillWatchingDialogEvent implements Event {

    /**
     * Both selections report this same code; read userSelection() to tell CONTINUE_WATCHING from
     * STOP_WATCHING.
     */
    public static final int EVENT_TYPE = 1487689871;

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

    /**
     * A null selection throws NullPointerException here.
     */
    public static StillWatchingDialogEvent create(final UserSelection userSelection) {
        return new AutoValue_StillWatchingDialogEvent(userSelection);
    }

    public abstract UserSelection userSelection();

    /**
     * The user's selection from the still-watching dialog.
     */
    public enum UserSelection {
        CONTINUE_WATCHING,
        STOP_WATCHING;
    }
}
