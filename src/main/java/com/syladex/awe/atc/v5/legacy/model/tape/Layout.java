/*
 * Size and position of a module within a grid: a width, a height and an offset from a reference
 * point. A null argument leaves the default in place instead of storing null.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

/**
 * Represents the layout of a module within a grid
 */
public class Layout {
    /**
     * Has no default, so a null width stays null, unlike height and offset.
     */
    private GridUnit mWidth;
    /**
     * Each Layout builds its own default; a null height becomes absolute zero.
     */
    private GridUnit mHeight = new GridUnit(0);
    private Offset mOffset = new Offset(new GridUnit(0), new GridUnit(0));

    public Layout(final GridUnit width, final GridUnit height, final Offset offset) {
        if (width != null) {
            mWidth = width;
        }
        if (height != null) {
            mHeight = height;
        }
        if (offset != null) {
            mOffset = offset;
        }
    }

    public Layout(final GridUnit width, final GridUnit height) {
        // Leaves the offset at its default of (0,0).
        this(width, height, null);
    }

    public GridUnit getWidth() {
        return mWidth;
    }

    public GridUnit getHeight() {
        return mHeight;
    }

    public Offset getOffset() {
        return mOffset;
    }

    @Override
    public String toString() {
        // A width of 4, a wrap content height and the default offset print as {4x-2,
        // offset={0,0}}.
        return "{" + mWidth + "x" + mHeight + ", offset=" + mOffset + '}';
    }
}
