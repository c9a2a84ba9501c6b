/*
 * Event reporting that a UI component, identified by its class, was shown or hidden; subscribers
 * match it by its constant type code, then read the class and the state.
 */
package com.torlator.awe.video.events.visibility;

import android.support.annotation.NonNull;

import com.torlator.awe.video.component.UiComponent;
import com.torlator.awe.video.events.Event;

@SuppressWarnings("unused")
public class ComponentVisibilityChangeEvent implements Event {

    public enum ComponentVisibilityState {
        SHOWN,
        HIDDEN
    }

    public static final int EVENT_TYPE = 0x537A4E8E;

    @NonNull
    private ComponentVisibilityState mVisibilityState;

    @NonNull
    private Class<? extends UiComponent> mComponentClass;

    public ComponentVisibilityChangeEvent(@NonNull Class<? extends UiComponent> componentClass, @NonNull ComponentVisibilityState state) {
        mComponentClass = componentClass;
        mVisibilityState = state;
    }

    @NonNull
    public Class<? extends UiComponent> getComponentClass() {
        return mComponentClass;
    }

    @NonNull
    public ComponentVisibilityState getVisibilityState() {
        return mVisibilityState;
    }

    @Override
    public String toString() {
        // Uses the simple class name and the enum constant name, so a hidden component prints as
        // {component=<simple name>,state=HIDDEN}.
        return "{component=" + mComponentClass.getSimpleName() + ",state=" + mVisibilityState.name() + "}";
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
