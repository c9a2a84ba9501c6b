/*
 * Callback for EventBus subscribers, invoked on the main thread for each delivered event.
 */
package com.torlator.awe.video.events;

public interface Subscriber {
    public void onEvent(Event event);
}
