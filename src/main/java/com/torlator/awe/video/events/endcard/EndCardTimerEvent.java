package com.torlator.awe.video.events.endcard;

import com.torlator.awe.video.events.Event;

/**
 * Represents an Event that informs that the end card timer is running/not running
 * and rest of UI components such as Next Video View, Replay View should be shown/hidden.
 */
public class EndCardTimerEvent implements Event {
    public static final int EVENT_TYPE = 1454619675;

    private boolean mIsEndCardTimerRunning;

    /**
     * true means the timer is running and the next-video and replay views should show; false means
     * they should hide.
     */
    public EndCardTimerEvent(final boolean isEndCardTimerRunning) {
        mIsEndCardTimerRunning = isEndCardTimerRunning;
    }

    public boolean isEndCardTimerRunning() {
        return this.mIsEndCardTimerRunning;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
