/*
 * Handler contract: returning false from handleEvent stops HandlerChain from passing the event on.
 */
package com.torlator.awe.video.events.handler;

import com.torlator.awe.video.events.Event;

public interface EventHandler {
    boolean handleEvent(Event event);
}
