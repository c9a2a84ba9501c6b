/*
 * Parcelable form of the season selector's saved state: writeToParcel flattens the three fields
 * into a Parcel and CREATOR rebuilds an instance from them, so both sides must handle the same
 * fields in the same order.
 */
package com.torlator.awe.ui.showdetails;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

final class AutoValue_SeasonSelector_SavedState extends $AutoValue_SeasonSelector_SavedState {

    public static final Parcelable.Creator<AutoValue_SeasonSelector_SavedState> CREATOR = new Parcelable.Creator<AutoValue_SeasonSelector_SavedState>() {
        @Override
        public AutoValue_SeasonSelector_SavedState createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the written order:
            // parent state, expanded flag, then a null marker, with the season string read only
            // when that marker is 0.
            return new AutoValue_SeasonSelector_SavedState(
                    parcel.readParcelable(SeasonSelector.SavedState.class.getClassLoader()),
                    parcel.readInt() == 1,
                    parcel.readInt() == 0 ? parcel.readString() : null);
        }

        @Override
        public AutoValue_SeasonSelector_SavedState[] newArray(int size) {
            return new AutoValue_SeasonSelector_SavedState[size];
        }
    };

    AutoValue_SeasonSelector_SavedState(@Nullable Parcelable superState, boolean isSpinnerExpanded, @Nullable String selectedSeasonNumber) {
        super(superState, isSpinnerExpanded, selectedSeasonNumber);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState(), flags);
        parcel.writeInt(isSpinnerExpanded() ? 1 : 0);
        // A leading int marks null (1) or present (0) for the optional season number; for example
        // "2" is written as 0 then "2", and null as just 1.
        if (selectedSeasonNumber() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(selectedSeasonNumber());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
