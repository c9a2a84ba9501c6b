/*
 * Immutable value holder for a season selector's saved view state: the parent view's saved state,
 * whether the season dropdown was open, and the chosen season number. Fields are set once in the
 * constructor and read back through accessors, and equals and hashCode both cover all three
 * fields, so equal states hash alike.
 */
package com.torlator.awe.ui.showdetails;

import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_SeasonSelector_SavedState extends SeasonSelector.SavedState {

  private final Parcelable superState;
  private final boolean isSpinnerExpanded;
  private final String selectedSeasonNumber;

  $AutoValue_SeasonSelector_SavedState(
      @Nullable Parcelable superState,
      boolean isSpinnerExpanded,
      @Nullable String selectedSeasonNumber) {
    this.superState = superState;
    this.isSpinnerExpanded = isSpinnerExpanded;
    this.selectedSeasonNumber = selectedSeasonNumber;
  }

  @Nullable
  @Override
  public Parcelable superState() {
    return superState;
  }

  @Override
  public boolean isSpinnerExpanded() {
    return isSpinnerExpanded;
  }

  @Nullable
  @Override
  public String selectedSeasonNumber() {
    return selectedSeasonNumber;
  }

  @Override
  public String toString() {
    return "SavedState{"
        + "superState=" + superState + ", "
        + "isSpinnerExpanded=" + isSpinnerExpanded + ", "
        + "selectedSeasonNumber=" + selectedSeasonNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SeasonSelector.SavedState and compares through its accessors, so an instance of
    // another subclass with the same values is equal; a null field matches only a null field.
    if (o instanceof SeasonSelector.SavedState) {
      SeasonSelector.SavedState that = (SeasonSelector.SavedState) o;
      return ((this.superState == null) ? (that.superState() == null) : this.superState.equals(that.superState()))
           && (this.isSpinnerExpanded == that.isSpinnerExpanded())
           && ((this.selectedSeasonNumber == null) ? (that.selectedSeasonNumber() == null) : this.selectedSeasonNumber.equals(that.selectedSeasonNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing, and int overflow simply
    // wraps around; null maps to 0 and booleans to 1231 or 1237, the same values Boolean.hashCode
    // uses.
    h *= 1000003;
    h ^= ((superState == null) ? 0 : superState.hashCode());
    h *= 1000003;
    h ^= isSpinnerExpanded ? 1231 : 1237;
    h *= 1000003;
    h ^= ((selectedSeasonNumber == null) ? 0 : selectedSeasonNumber.hashCode());
    return h;
  }

}
