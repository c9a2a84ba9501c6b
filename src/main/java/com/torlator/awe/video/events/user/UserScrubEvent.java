/*
 * Describes one step of a user scrub: its start, its finish, or a progress change that carries the
 * old and new positions.
 */
package com.torlator.awe.video.events.user;

import com.torlator.awe.video.events.Event;

@Deprecated
public class UserScrubEvent implements Event {

    public static final int EVENT_TYPE = 1399676385;

    /**
     * With this constructor both positions stay at their default 0, so only events from the
     * two-int constructor carry real positions.
     */
    public UserScrubEvent(State event) {
        mState = event;
    }

    public UserScrubEvent(int currentProgress, int newProgress) {
        mState = State.PROGRESSED_CHANGED;
        mCurrentPosition = currentProgress;
        mNewPosition = newProgress;
    }

    public enum State {STARTED, FINISHED, PROGRESSED_CHANGED}

    private State mState;
    private int mCurrentPosition;
    private int mNewPosition;

    public State getState() {
        return mState;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public int getNewPosition() {
        return mNewPosition;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
