/*
 * Immutable value holding one still-watching dialog choice, built through
 * StillWatchingDialogEvent.create. The constructor rejects null, so equals, hashCode and toString
 * use the field without null checks.
 */
package com.torlator.awe.video.events.endcard.stillwatching;

final class AutoValue_StillWatchingDialogEvent extends StillWatchingDialogEvent {

  private final UserSelection userSelection;

  AutoValue_StillWatchingDialogEvent(
      UserSelection userSelection) {
    if (userSelection == null) {
      throw new NullPointerException("Null userSelection");
    }
    this.userSelection = userSelection;
  }

  @Override
  public UserSelection userSelection() {
    return userSelection;
  }

  @Override
  public String toString() {
    return "StillWatchingDialogEvent{"
        + "userSelection=" + userSelection
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StillWatchingDialogEvent implementation compares equal when its userSelection() matches,
    // so equality depends on the selection alone.
    if (o instanceof StillWatchingDialogEvent) {
      StillWatchingDialogEvent that = (StillWatchingDialogEvent) o;
      return (this.userSelection.equals(that.userSelection()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.userSelection.hashCode();
    return h;
  }

}
