package com.torlator.awe.freewheel;

import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;

/*
    Android event actions are expected to overide a single event.
 */
public abstract class EventAction implements IEventListener {

    /**
     * Forwards each FreeWheel callback unchanged to onEvent, so subclasses implement only that
     * method.
     */
    @Override
    public void run(IEvent event) {
        onEvent(event);
    }

    public abstract void onEvent(IEvent event);
}
