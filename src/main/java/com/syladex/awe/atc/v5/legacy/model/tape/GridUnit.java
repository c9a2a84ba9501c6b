/*
 * Wraps one integer measured in grid units. Non-negative values are absolute sizes or positions,
 * while two negative sentinels mean match parent and wrap content.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

/**
 * Represents a single object for grid units
 */
public class GridUnit {

    /**
     * Equal to WRAP_CONTENT, so the constructor accepts -2 and above: -3 throws, while -2 and -1
     * become the two sentinels.
     */
    public static final int MIN_VALUE = -2;
    public static final int WRAP_CONTENT = -2;
    public static final int MATCH_PARENT = -1;

    private final int mUnits;

    public GridUnit(final int units) {
        if (units < MIN_VALUE) {
            throw new IllegalArgumentException("Value must be greater that " + MIN_VALUE);
        }
        mUnits = units;
    }

    public int getValue() {
        return mUnits;
    }

    public boolean isAbsolute() {
        // Zero counts as absolute, which is what lets Layout's default offset of (0,0) pass
        // Offset's check.
        return mUnits >= 0;
    }

    public boolean isMatchParent() {
        return mUnits == MATCH_PARENT;
    }

    public boolean isWrapContent() {
        return mUnits == WRAP_CONTENT;
    }

    @Override
    public String toString() {
        // Prints the raw number, so match parent appears as -1 in Layout and Offset text.
        return "" + mUnits;
    }
}
