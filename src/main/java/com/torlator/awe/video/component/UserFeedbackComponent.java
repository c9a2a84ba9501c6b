package com.torlator.awe.video.component;

/**
 * A marker interface for something that will interact with AWE *and* the user.
 * This should not be used for any data collection, analytics, or other non-user
 * interactions with AWE.
 *
 * The component, when implemented, should handle how it is attaching itself to the UI
 * in an activity. And then this entity will handle rendering or showing itself,
 * performing user actions, and handling the hiding of itself.
 */

public interface UserFeedbackComponent extends UiComponent {
}
