/*
 * Converts between pixel lengths and grid units for a length split into equal columns. Pixels per
 * unit is the length divided by the column count. Lengths convert by multiplying or dividing by
 * that ratio and rounding to the nearest pixel or unit.
 */
package com.torlator.awe.ui.gridsystem;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

public class GridSpec {
    private int mWidth;
    private int mColumns;

    public GridSpec(int width, int numberColumns){
        Preconditions.checkArgument(width >= 0, "width must be a positive number");
        Preconditions.checkArgument(numberColumns >= 0, "columns must be a positive number");

        mWidth = width;
        mColumns = numberColumns;
    }

    public int getWidth(){
        return mWidth;
    }

    public int getColumns(){
        return mColumns;
    }

    @Override
    public String toString(){
        return MoreObjects.toStringHelper(this)
                .add("width", mWidth)
                .add("columns", mColumns)
                .add("pixelsPerColumn", calculatePixelsPerGridUnit(mWidth, mColumns))
                .toString();
    }

    public static float calculatePixelsPerGridUnit(int length, int gridUnits){
        Preconditions.checkArgument(length >= 0, "Length must be greater than or equal to 0");
        Preconditions.checkArgument(gridUnits >= 0, "Number of grid units must be greater than or equal to 0");

        // Float division keeps the fraction: 1000 pixels over 12 units gives about 83.33. Zero
        // units returns 0 instead of infinity, so later conversions give 0 pixels.
        return gridUnits == 0 ? 0 : (1.0f * length) / gridUnits;
    }

    public static int convertGridUnitsToPixels(float pixelsPerGridUnit, int gridUnits){
        Preconditions.checkArgument(pixelsPerGridUnit >= 0, "PixelsPerGridUnit must be greater than or equal to 0");
        Preconditions.checkArgument(gridUnits >= 0, "Number of grid units must be greater than or equal to 0");

        // Rounding is applied once, to the product, so 5 units at 83.33 gives 417 rather than 5 ×
        // 83 = 415.
        return Math.round(pixelsPerGridUnit * gridUnits);
    }

    public static int convertPixelsToGridUnits(float pixelsPerGridUnit, int pixels){
        Preconditions.checkArgument(pixelsPerGridUnit >= 0, "PixelsPerGridUnit must be greater than or equal to 0");
        Preconditions.checkArgument(pixels >= 0, "Number of pixels must be greater than or equal to 0");

        // Dividing back rounds to the nearest unit, so 200 pixels at 90 per unit gives round(2.22)
        // = 2. A zero ratio returns 0 rather than dividing by zero.
        return pixelsPerGridUnit != 0 ? Math.round(pixels / pixelsPerGridUnit) : 0;
    }
}
