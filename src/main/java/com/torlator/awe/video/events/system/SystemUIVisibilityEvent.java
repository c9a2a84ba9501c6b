/*
 * Reports a system UI visibility transition that is beginning, as one of two states fixed at
 * construction, and returns it through getState.
 */
package com.torlator.awe.video.events.system;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;

public class SystemUIVisibilityEvent implements Event {

  public static final int EVENT_TYPE = 1400186973;

  public SystemUIVisibilityEvent(@NonNull SystemUIVisibilityState state) {
    mState = state;
  }

  /**
   * The field is not final, but no setter exists, so it keeps the constructor value.
   */
  @NonNull
  private SystemUIVisibilityState mState;

  public enum SystemUIVisibilityState {STARTING_TO_SHOW, STARTING_TO_HIDE}

  @NonNull
  public SystemUIVisibilityState getState() {
    return mState;
  }

  @Override
  public int getEventType() {
    return EVENT_TYPE;
  }
}
