/*
 * Reports which player control the user clicked: play, pause or next, fixed at construction.
 * getType returns that control, while getEventType returns the class-wide code.
 */
package com.torlator.awe.video.events.user;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;

public class UserControlsClickEvent implements Event {

    public static final int EVENT_TYPE = 1476113287;

    public enum ControlType {PLAY, PAUSE, ON_NEXT}

    public UserControlsClickEvent(@NonNull ControlType controlClicked) {
        mControlClicked = controlClicked;
    }

    @NonNull
    private final ControlType mControlClicked;

    public @NonNull ControlType getType() {
        return mControlClicked;
    }


    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
