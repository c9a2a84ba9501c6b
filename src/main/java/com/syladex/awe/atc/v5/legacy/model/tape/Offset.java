/*
 * Absolute x and y position, in grid units, from a reference point; Layout holds one as its
 * offset.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

/**
 * Represents an offset of an item from a reference point
 */
public class Offset {
    private final GridUnit mX;
    private final GridUnit mY;

    public Offset(final GridUnit x, final GridUnit y) {
        // Rejects the match parent (-1) and wrap content (-2) sentinels, since a position must be
        // a concrete count; a null x or y throws here.
        if (!x.isAbsolute() || !y.isAbsolute()) {
            throw new IllegalArgumentException("Offset must be absolute units!");
        }
        mX = x;
        mY = y;
    }

    public GridUnit getX() {
        return mX;
    }

    public GridUnit getY() {
        return mY;
    }

    @Override
    public String toString() {
        return "{" + mX + "," + mY + '}';
    }
}
