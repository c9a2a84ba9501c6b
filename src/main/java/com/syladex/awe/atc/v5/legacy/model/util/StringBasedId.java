/*
 * Base for identifiers backed by a non-null string. Equality, hashing, ordering and text all
 * derive from that string, and only instances of the same concrete class are equal.
 */
package com.syladex.awe.atc.v5.legacy.model.util;

import android.support.annotation.NonNull;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

public abstract class StringBasedId implements Comparable<StringBasedId>{

    @NonNull
    private final String mValue;

    public StringBasedId(@NonNull String value) {
        Preconditions.checkNotNull(value);
        mValue = value;
    }

    @NonNull
    public String value() {
        return mValue;
    }

    /**
     * @deprecated use {@link #value()}
     */
    @Deprecated
    @NonNull
    public String getRawId() {
        return value();
    }

    @Override
    public int compareTo(StringBasedId id) {
        if (id == this) {
            return 0;
        }
        // A null argument ranks after this id, because -1 is returned.
        if (id == null){
            return -1;
        }

        // Uses lexicographic String order; for example "a10" sorts before "a9" because '1'
        // precedes '9'.
        return mValue.compareTo(id.mValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Different subclasses holding the same string are unequal, although compareTo orders by
        // the string alone and returns 0 for them.
        if (o == null || getClass() != o.getClass()) return false;
        StringBasedId id = (StringBasedId) o;
        return Objects.equal(mValue, id.mValue);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mValue);
    }

    @Override
    public String toString() {
        return MoreObjects
            .toStringHelper(this)
            .add("mValue", mValue)
            .toString();
    }
}
