/*
 * Event published when the media route chooser dialog is shown or dismissed, with isVisible
 * telling which. Every instance reports the fixed EVENT_TYPE, so subscribers can match on that
 * value.
 */
package com.torlator.awe.cast.route;

import com.torlator.awe.video.events.Event;

public class MediaRouteDialogVisibilityChangedEvent implements Event {
    public static final int EVENT_TYPE = 1473414069;

    private boolean mIsVisible;

    public MediaRouteDialogVisibilityChangedEvent(boolean isVisible) {
        mIsVisible = isVisible;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
