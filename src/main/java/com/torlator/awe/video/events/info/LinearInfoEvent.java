/*
 * Wraps a LinearInfo for delivery to event handlers. The field is final and marked non-null, and
 * toString prints it through the Guava helper.
 */
package com.torlator.awe.video.events.info;

import android.support.annotation.NonNull;

import com.torlator.awe.ui.player.linearinfo.LinearInfo;
import com.torlator.awe.video.events.Event;
import com.google.common.base.MoreObjects;

public class LinearInfoEvent implements Event {

    public static final int EVENT_TYPE = 1400529844;

    public LinearInfoEvent(@NonNull LinearInfo linearInfo) {
        mLinearInfo = linearInfo;
    }

    @NonNull
    private final LinearInfo mLinearInfo;


    @NonNull
    public LinearInfo getLinearInfo() {
        return mLinearInfo;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mLinearInfo", mLinearInfo)
                .toString();
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
