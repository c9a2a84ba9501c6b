/*
 * Signals a request to show or hide linear info through two shared instances, SHOW_EVENT and
 * HIDE_EVENT, so senders never allocate one. Every instance reports the same EVENT_TYPE.
 */
package com.torlator.awe.video.events.info;

import com.torlator.awe.video.events.Event;
import com.google.common.base.MoreObjects;

public class LinearInfoActionEvent implements Event {

    public static final int EVENT_TYPE = 1466688214;

    // Private; use one of the shared event instances below.
    private LinearInfoActionEvent(LinearInfoAction action) {
        mAction = action;
    }

    private LinearInfoAction mAction;

    public enum LinearInfoAction {SHOW, HIDE}

    /**
     * The constructor is private, so these two are the only instances, and comparing a reference
     * against them identifies the action.
     */
    public static final LinearInfoActionEvent SHOW_EVENT = new LinearInfoActionEvent(LinearInfoAction.SHOW);
    public static final LinearInfoActionEvent HIDE_EVENT = new LinearInfoActionEvent(LinearInfoAction.HIDE);


    public LinearInfoAction getAction() {
        return mAction;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mAction", mAction)
                .toString();
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
