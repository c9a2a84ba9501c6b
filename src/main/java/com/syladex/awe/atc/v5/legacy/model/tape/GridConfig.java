/*
 * Immutable settings for a whole grid: column count, orientation and vertical spacing between
 * items. GridDefinition pairs one of these with its item definitions.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

/**
 * Represents the configuration of the grid
 */
public class GridConfig {
    private final int mNumberOfColumns;
    private final Orientation mOrientation;
    private final int mVerticalItemMargin;

    public enum Orientation {
        LANDSCAPE,
        PORTRAIT
    }

    /**
     * No checks are made, so zero or negative column counts and margins, or a null orientation,
     * are kept as given.
     */
    public GridConfig(final int numberOfColumns, final Orientation orientation, final int verticalItemMargin) {
        mNumberOfColumns = numberOfColumns;
        mOrientation = orientation;
        mVerticalItemMargin = verticalItemMargin;
    }

    public int getNumberOfColumns() {
        return mNumberOfColumns;
    }

    public Orientation getOrientation() {
        return mOrientation;
    }

    public int getVerticalItemMargin() {
        return mVerticalItemMargin;
    }
}
