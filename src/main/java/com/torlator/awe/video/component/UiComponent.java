package com.torlator.awe.video.component;

/**
 * A visual component that lives in the AWE ecosystem that the user
 * can interact with.
 *
 * Anything implementing this should have this signal to other
 * AWE components that it exists and is ready for business.
 */

public interface UiComponent {

}
