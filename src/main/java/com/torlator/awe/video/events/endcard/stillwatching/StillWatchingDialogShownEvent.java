package com.torlator.awe.video.events.endcard.stillwatching;

import com.torlator.awe.video.events.Event;

/**
 * Event used to notify that the still-watching dialog was shown.
 */
public class StillWatchingDialogShownEvent implements Event {

  /**
   * Has no fields, so this fixed code is all that identifies the event.
   */
  public static final int EVENT_TYPE = 1477603777;

  @Override
  public int getEventType() {
    return EVENT_TYPE;
  }

}
