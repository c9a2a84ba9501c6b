package com.torlator.awe.video.events.visibility;

final class AutoValue_ControlsVisibilityEvent extends ControlsVisibilityEvent {

    AutoValue_ControlsVisibilityEvent() {
    }

    @Override
    public String toString() {
        return "ControlsVisibilityEvent{"
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // No properties, so any ControlsVisibilityEvent is equal to this one.
        if (o instanceof ControlsVisibilityEvent) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        return h;
    }

}
