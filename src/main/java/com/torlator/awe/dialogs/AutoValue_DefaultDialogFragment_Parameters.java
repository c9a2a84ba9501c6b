/*
 * Parcelable form of the dialog parameters: five nullable strings (title, message and three button
 * texts) plus the cancellable flag. writeToParcel puts each string behind an int null marker
 * through writeNullableString and ends with the flag as 1 or 0. CREATOR reads the values back in
 * that order and rebuilds the object through the constructor, which passes them to the superclass.
 */
package com.torlator.awe.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

final class AutoValue_DefaultDialogFragment_Parameters extends $AutoValue_DefaultDialogFragment_Parameters {

    /**
     * Android looks up this public static field named CREATOR when it rebuilds the parameters from
     * a parcel.
     */
    public static final Parcelable.Creator<AutoValue_DefaultDialogFragment_Parameters> CREATOR = new Parcelable.Creator<AutoValue_DefaultDialogFragment_Parameters>() {
        @Override
        public AutoValue_DefaultDialogFragment_Parameters createFromParcel(Parcel parcel) {
            // The read order must mirror writeToParcel exactly: each nullable string is preceded by
            // its null marker, and the cancellable flag comes last.
            return new AutoValue_DefaultDialogFragment_Parameters(
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 1);
        }

        @Override
        public AutoValue_DefaultDialogFragment_Parameters[] newArray(int size) {
            return new AutoValue_DefaultDialogFragment_Parameters[size];
        }
    };

    /**
     * Keeps no state of its own. The values are stored by the superclass and read back through its
     * accessors in writeToParcel.
     */
    AutoValue_DefaultDialogFragment_Parameters(@Nullable String title, @Nullable String message, @Nullable String positiveText, @Nullable String negativeText, @Nullable String neutralText, boolean isCancellable) {
        super(title, message, positiveText, negativeText, neutralText, isCancellable);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeNullableString(parcel, title());
        writeNullableString(parcel, message());
        writeNullableString(parcel, positiveText());
        writeNullableString(parcel, negativeText());
        writeNullableString(parcel, neutralText());
        // Written last to match the final readInt in createFromParcel, where only 1 counts as
        // true.
        parcel.writeInt(isCancellable() ? 1 : 0);
    }

    /**
     * A null string is written as marker 1 with no string after it, so the reader must not consume
     * a string in that case.
     */
    private static void writeNullableString(Parcel parcel, @Nullable String value) {
        if (value == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(value);
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
