/*
 * Wraps one value and bases equality, hashing and text on that value, so subclasses can act as
 * open-ended sets of constants.
 */
package com.syladex.awe.atc.v5.legacy.model.util;

public class ExtendableEnum<T> {

    private T mValue;

    protected ExtendableEnum(T value) {
        mValue = value;
    }


    public T getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return mValue.toString();
    }

    @Override
    public int hashCode() {
        // Yields 31 plus the value's hash, or 31 for a null value, which keeps equal instances
        // hashing alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mValue == null) ? 0 : mValue.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so two different subclasses wrapping the same value are
        // not equal.
        if (getClass() != obj.getClass())
            return false;
        ExtendableEnum ee = (ExtendableEnum) obj;
        if (mValue == null) {
            if (ee.mValue != null)
                return false;
        } else if (!mValue.equals(ee.mValue))
            return false;
        return true;
    }
}
