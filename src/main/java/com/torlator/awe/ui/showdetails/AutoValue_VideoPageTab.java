/*
 * Parcelable form of a video page tab. writeToParcel writes the six fields in a fixed order and
 * CREATOR reads them back in that same order, so a change to one side must be mirrored in the
 * other.
 */
package com.torlator.awe.ui.showdetails;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

final class AutoValue_VideoPageTab extends $AutoValue_VideoPageTab {

    public static final Parcelable.Creator<AutoValue_VideoPageTab> CREATOR = new Parcelable.Creator<AutoValue_VideoPageTab>() {
        @Override
        public AutoValue_VideoPageTab createFromParcel(Parcel parcel) {
            return new AutoValue_VideoPageTab(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readInt() == 1 : null,
                    parcel.readInt() == 1);
        }

        @Override
        public AutoValue_VideoPageTab[] newArray(int size) {
            return new AutoValue_VideoPageTab[size];
        }
    };

    AutoValue_VideoPageTab(int type, String title, String emptyMessage, @Nullable String filterBy, @Nullable Boolean requiresAuth, boolean useSeasonNumber) {
        super(type, title, emptyMessage, filterBy, requiresAuth, useSeasonNumber);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type());
        parcel.writeString(title());
        parcel.writeString(emptyMessage());

        // Nullable fields carry a marker int, 1 for null and 0 when the value follows; title and
        // emptyMessage have no marker because they are never null.
        if (filterBy() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(filterBy());
        }

        if (requiresAuth() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(requiresAuth() ? 1 : 0);
        }

        parcel.writeInt(useSeasonNumber() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
