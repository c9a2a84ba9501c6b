/*
 * Lays out children on a column grid whose unit size comes from the layout's own width divided by
 * its column count. Each child's LayoutParams give its width, height and offset in grid units. XML
 * attributes set the column count and, if present, a grid-unit height for the layout itself.
 * onMeasure turns that height and each child's size into measure specs, measures the children, and
 * grows to fit them when the height wraps. onLayout then places each child at its offset,
 * converted to pixels with the same ratio.
 */
package com.torlator.awe.ui.gridsystem;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.torlator.awe.R;
import com.syladex.awe.atc.v5.legacy.model.tape.GridUnit;
import com.syladex.awe.atc.v5.legacy.model.tape.Offset;

import timber.log.Timber;

/**
 * A layout that positions child views on a grid based on the number of columns specified and the
 * offset of each view.  The thickness of the each column is calculated dynamically based on the
 * width of the GridSystemLayout itself. By default, no columns are specified.
 */
public class GridSystemLayout extends ViewGroup {
    /**
     * With 0 columns the pixels-per-unit ratio is 0, so every grid-unit size and offset converts
     * to 0 pixels.
     */
    private int  mColumns = 0;
    /**
     * Stays null unless layout_height is present in XML or setHeight is called. While it is null,
     * onMeasure falls back to the Android height in this layout's own LayoutParams.
     */
    private GridUnit mGridUnitHeight = null;

    public GridSystemLayout(Context context) {
        this(context, null);
    }

    public GridSystemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridSystemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        Timber.v("[init] {%s}", hashCode());

        // With splitting off, later pointers of a gesture are not dispatched separately to other
        // children.
        setMotionEventSplittingEnabled(false);

        processAttributes(attrs);
    }

    private void processAttributes(AttributeSet attrs) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.GridSystemLayout);

        // Iterating by index visits only attributes present in the XML. An absent layout_height
        // therefore leaves mGridUnitHeight null rather than set to the WRAP_CONTENT fallback.
        final int count = array.getIndexCount();
        for (int i = 0; i < count; ++i) {
            final int attr = array.getIndex(i);
            if (attr == R.styleable.GridSystemLayout_layout_height) {
                setHeight(new GridUnit(array.getInteger(attr, LayoutParams.WRAP_CONTENT)));
            } else if (attr == R.styleable.GridSystemLayout_columns) {
                setNumberOfColumns(array.getInteger(attr, 0));
            }
        }

        // The TypedArray must be recycled once reading is done and not touched afterwards.
        array.recycle();

        // Padding is cleared because onLayout positions children from the layout's origin using
        // their offsets alone and never adds padding.
        setPadding(0, 0, 0, 0);
    }

    /**
     * Sets the height of the grid. If the grid units value is AUTO then the height of the view will
     * be determined when the child calculates the height of its views. If the grid units value is
     * PARENT, the height of the view will be set to the height of its own parent.
     * @param height The height in grid units of the view or AUTO/PARENT
     */
    public void setHeight(GridUnit height) {
        // Read only during onMeasure, so a new value applies on the next measure pass. Null
        // restores the fallback to the Android layout_height.
        mGridUnitHeight = height;
    }

    public int getNumberOfColumns() {
        return mColumns;
    }

    public void setNumberOfColumns(int numberOfColumns) {
        // Must be zero or more, because GridSpec rejects negative unit counts during measure and
        // layout. Setting it does not request a new layout by itself.
        mColumns = numberOfColumns;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    /**
     * Positions every child in this GridSystemLayout. This method is overridden from ViewGroup.
     *
     * @param changed Is this layout being laid out differently?
     * @param left The bounds of this layout
     * @param top The bounds of this layout
     * @param right The bounds of this layout
     * @param bottom The bounds of this layout
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        Timber.v("[onLayout] {%s}, changed= %s, left= %s, top= %s, right= %s, bottom, %s",
                hashCode(), changed, left, top, right, bottom);
        final int childCount = getChildCount();
        // Uses the width stored by onMeasure, so positions use the same pixel ratio as the sizes
        // measured there.
        final int width = getMeasuredWidth();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // The cast holds because checkLayoutParams forces every child's params through this
            // class.
            final LayoutParams childLayoutParams = (LayoutParams) child.getLayoutParams();

            final Offset offset = childLayoutParams.getOffset();
            // Example: a width of 1080 with 12 columns gives 90 pixels per unit, so an offset of
            // (2, 3) units puts the child's top-left corner at (180, 270).
            float pixelsPerGridUnit = GridSpec.calculatePixelsPerGridUnit(width, mColumns);

            int offsetX = GridSpec.convertGridUnitsToPixels(pixelsPerGridUnit, offset.getX().getValue());
            int offsetY = GridSpec.convertGridUnitsToPixels(pixelsPerGridUnit, offset.getY().getValue());

            Timber.v("[onLayout] {%s}, child: %s, offset(pixel): x= %s, y= %s", hashCode(), i, offsetX, offsetY);

            // The child keeps the size measured in onMeasure; only its top-left corner comes from
            // the offset.
            child.layout(offsetX, offsetY, offsetX + child.getMeasuredWidth(),
                    offsetY + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // desiredHeight and unitsHeightMode describe the height available to match-parent
        // children. desiredHeight also becomes this layout's height when the incoming spec is not
        // EXACTLY.
        int desiredHeight = 0;
        int unitsHeightMode = MeasureSpec.UNSPECIFIED;
        // When set, the height grows to fit the children
        boolean wrapHeight = false;

        Timber.v("[onMeasure] {%s}, widthMode = %s, widthSize = %s", hashCode(), widthMode, widthSize);
        Timber.v("[onMeasure] {%s}, heightMode = %s, heightSize = %s, mGridUnitHeight = %s",
                hashCode(), heightMode, heightSize, mGridUnitHeight);

        // Only a warning is logged; measuring still proceeds with whatever size the spec carries.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            //It's basically impossible to create a grid without a defined width
            Timber.w("Can't calculate grid without a defined width!");
        }

        final ViewGroup.LayoutParams gridSystemLayoutParams = getLayoutParams();

        if (gridSystemLayoutParams != null) {
            if (gridSystemLayoutParams.width == LayoutParams.WRAP_CONTENT) {
                //GridSystemLayout relies heavily on the width.
                Timber.w("Ignoring WRAP_CONTENT value for width. GridSystem depends on a defined width.");
            }

            // The Android height is consulted only when no grid-unit height exists. A fixed pixel
            // height there matches neither branch, leaving desiredHeight 0 and the mode
            // UNSPECIFIED.
            if (mGridUnitHeight == null) { //Not overridden by GridUnit
                if (gridSystemLayoutParams.height == LayoutParams.WRAP_CONTENT) {
                    //If we set AT_MOST here we'll severely limit the view incorrectly
                    unitsHeightMode = MeasureSpec.UNSPECIFIED;
                    wrapHeight = true;
                } else if (gridSystemLayoutParams.height == LayoutParams.MATCH_PARENT) {
                    unitsHeightMode = MeasureSpec.EXACTLY;
                    desiredHeight = heightSize;
                }
            }
        }

        // Example for an absolute grid height: a width of 1080 with 12 columns and a height of 4
        // units gives EXACTLY 360 pixels.
        if (mGridUnitHeight != null) {
            if (mGridUnitHeight.isAbsolute()) {
                final float pixelsPerGridUnit = GridSpec.calculatePixelsPerGridUnit(widthSize, mColumns);
                desiredHeight = GridSpec.convertGridUnitsToPixels(pixelsPerGridUnit, mGridUnitHeight.getValue());

                unitsHeightMode = MeasureSpec.EXACTLY;
            } else if (mGridUnitHeight.isWrapContent()) {
                //If we set AT_MOST here we'll severely limit the view incorrectly
                unitsHeightMode = MeasureSpec.UNSPECIFIED;
                wrapHeight = true;
            } else if (mGridUnitHeight.isMatchParent()) {
                desiredHeight = heightSize;
                unitsHeightMode = MeasureSpec.EXACTLY;
            }
        }

        Timber.v("[onMeasure] {%s} width= %s, column= %s", hashCode(), widthSize, mColumns);

        final int numChildren = getChildCount();
        for(int i=0; i < numChildren; ++i) {
            final View childView = getChildAt(i);

            // GONE children are neither measured nor counted toward a wrapped height.
            if (childView.getVisibility() != GONE) {
                final LayoutParams childLayoutParams = (LayoutParams) childView.getLayoutParams();
                Timber.v("[onMeasure] {%s}, child(%s), childLayoutParams= %s",
                        hashCode(), i, childLayoutParams);

                int childWidthMeasureSpec = makeChildWidthMeasureSpecs(widthSize, childLayoutParams.getWidth());
                int childHeightMeasureSpec = makeChildHeightMeasureSpecs(widthSize, desiredHeight, unitsHeightMode, childLayoutParams.getHeight());

                logMeasureSpecs("Child MS width: ", childWidthMeasureSpec);
                logMeasureSpecs("Child MS height: ", childHeightMeasureSpec);

                // Measure the child
                childView.measure(childWidthMeasureSpec, childHeightMeasureSpec);

                Timber.v("[onMeasure] {%s} (%d) childWidth = %s, childHeight = %s",
                        hashCode(), i, childView.getWidth(), childView.getHeight());

                // This is the child's bottom edge in pixels: its y offset converted with the
                // width-derived ratio plus its measured height. For example, 3 units at 90 pixels
                // per unit plus 150 gives 420.
                int currentHeight = GridSpec.convertGridUnitsToPixels(
                        GridSpec.calculatePixelsPerGridUnit(widthSize, mColumns),
                        childLayoutParams.getOffset().getY().getValue())
                        + childView.getMeasuredHeight();

                // Only a wrapping height grows, to the lowest child bottom. Otherwise
                // desiredHeight keeps its fixed or parent-derived value.
                if (wrapHeight && desiredHeight < currentHeight) {
                    desiredHeight = currentHeight;
                }
            }
        }

        int finalHeight;
        // The incoming spec has the final say. EXACTLY uses the parent's size whatever the grid
        // height is. AT_MOST caps desiredHeight, so a wrapped 420 under AT_MOST 300 yields 300.
        // UNSPECIFIED takes desiredHeight as it is.
        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            finalHeight = Math.min(desiredHeight, heightSize);
        } else {
            finalHeight = desiredHeight;
        }

        Timber.v("[onMeasure] {%s}, width = %s, widthMode = %s", hashCode(), widthSize, widthMode);
        Timber.v("[onMeasure] {%s} mGridUnitHeight = %s, desiredHeight = %s, height = %s, heightMode = %s",
                hashCode(), mGridUnitHeight, desiredHeight, finalHeight, heightMode);

        // The width is always the spec's size, ignoring WRAP_CONTENT, because every grid
        // conversion depends on it.
        setMeasuredDimension(widthSize, finalHeight);
    }

    private void logMeasureSpecs(String prefix, int measureSpec) {
        final int mode = MeasureSpec.getMode(measureSpec);
        final int size = MeasureSpec.getSize(measureSpec);

        Timber.v("[logMeasureSpecs] {%s} message = %s, mode = %s, size = %s", hashCode(), prefix, mode, size);
    }

    /**
     * An absolute grid width becomes an EXACTLY spec of its pixel size: 4 units at 90 pixels per
     * unit gives EXACTLY 360. Any other value lets the child be at most the full grid width.
     */
    public int makeChildWidthMeasureSpecs(int gridWidthSize, GridUnit gridUnitSize) {
        if (gridUnitSize.isAbsolute()) {
            float pixelsPerGridUnit = GridSpec.calculatePixelsPerGridUnit(gridWidthSize, mColumns);
            int gridUnitPixels = GridSpec.convertGridUnitsToPixels(pixelsPerGridUnit, gridUnitSize.getValue());

            return MeasureSpec.makeMeasureSpec(gridUnitPixels, MeasureSpec.EXACTLY);
        } else {
            return MeasureSpec.makeMeasureSpec(gridWidthSize, MeasureSpec.AT_MOST);
        }
    }

    /**
     * An absolute height converts with the same width-derived ratio as widths, so one unit is the
     * same number of pixels on both axes. Heights that are neither absolute nor match-parent are
     * measured UNSPECIFIED, so the child picks its own height.
     */
    public int makeChildHeightMeasureSpecs(int gridWidthSize, int gridHeightSize, int unitsHeightMode, GridUnit gridUnitSize) {
        if (gridUnitSize.isAbsolute()) {
            float pixelsPerGridUnit = GridSpec.calculatePixelsPerGridUnit(gridWidthSize, mColumns);
            int gridUnitPixels = GridSpec.convertGridUnitsToPixels(pixelsPerGridUnit, gridUnitSize.getValue());

            return MeasureSpec.makeMeasureSpec(gridUnitPixels, MeasureSpec.EXACTLY);
        } else if (gridUnitSize.isMatchParent()) {
            // onMeasure only ever passes EXACTLY or UNSPECIFIED, so the AT_MOST case arises only
            // from other callers.
            if (unitsHeightMode == MeasureSpec.EXACTLY || unitsHeightMode == MeasureSpec.AT_MOST) {
                return MeasureSpec.makeMeasureSpec(gridHeightSize, unitsHeightMode);
            } else {
                Timber.w("[makeChildHeightMeasureSpecs] Child wants to be as big as us but we don't know how big we can be!");
                // Under a wrapping height the layout's own size is not yet known, so a
                // match-parent child is left to size itself.
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
        } else {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for any other type makes ViewGroup convert it through
        // generateLayoutParams(ViewGroup.LayoutParams) when the child is added.
        return p instanceof LayoutParams;
    }

    /**
     * Holds a child's size and offset in grid units, alongside the ordinary Android width and
     * height inherited from ViewGroup.LayoutParams.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int DEFAULT_HEIGHT = MATCH_PARENT;
        public static final int DEFAULT_WIDTH = MATCH_PARENT;

        public static final int DEFAULT_OFFSET_X = 0;
        public static final int DEFAULT_OFFSET_Y = 0;

        private GridUnit mWidth;
        private GridUnit mHeight;
        private Offset mOffset;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            // Negative Android sizes such as MATCH_PARENT or WRAP_CONTENT carry over as grid
            // values. A zero or positive pixel size is not converted and falls back to the
            // default.
            int width = this.width < 0 ? this.width : DEFAULT_WIDTH;
            int height = this.height < 0 ? this.height : DEFAULT_HEIGHT;

            int offsetX = DEFAULT_OFFSET_X;
            int offsetY = DEFAULT_OFFSET_Y;

            // Each grid attribute present in XML overrides the value above with a plain integer
            // count of grid units.
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GridSystemLayout);

            final int count = array.getIndexCount();
            for (int i = 0; i < count; ++i) {
                final int attr = array.getIndex(i);
                if (attr == R.styleable.GridSystemLayout_layout_width) {
                    width = array.getInteger(attr, width);
                } else if (attr == R.styleable.GridSystemLayout_layout_height) {
                    height = array.getInteger(attr, height);
                } else if (attr == R.styleable.GridSystemLayout_layout_offset_x) {
                    offsetX = array.getInteger(attr, offsetX);
                } else if (attr == R.styleable.GridSystemLayout_layout_offset_y) {
                    offsetY = array.getInteger(attr, offsetY);
                }
            }

            Timber.v("[LayoutParams:attrs] super.width= %s -> width= %s", this.width, width);
            Timber.v("[LayoutParams:attrs] super.height= %s -> width= %s", this.height, height);

            // setWidth throws IllegalArgumentException if the resulting GridUnit reports
            // wrap-content.
            setWidth(new GridUnit(width));
            setHeight(new GridUnit(height));
            setOffset(new Offset(new GridUnit(offsetX), new GridUnit(offsetY)));

            array.recycle();
        }

        public LayoutParams(GridUnit width, GridUnit height) {
            this(width, height, null);
        }

        public LayoutParams(GridUnit width, GridUnit height, Offset offset) {
            this(width, height, offset, DEFAULT_WIDTH, DEFAULT_HEIGHT);
        }

        /**
         * viewWidth and viewHeight fill the inherited Android fields; the shorter constructors
         * pass MATCH_PARENT for both.
         */
        public LayoutParams(GridUnit width, GridUnit height, Offset offset, int viewWidth, int viewHeight) {
            super(viewWidth, viewHeight);

            setWidth(width);
            setHeight(height);
            setOffset(offset);
        }

        public GridUnit getWidth() {
            return mWidth;
        }

        public void setWidth(GridUnit width) {
            // Null becomes DEFAULT_WIDTH and wrap-content is rejected, so a stored width is never
            // null or wrap-content.
            if (width != null) {
                if (width.isWrapContent()) {
                    throw new IllegalArgumentException("WRAP_CONTENT is an invalid value for width");
                }

                mWidth = width;
            } else {
                mWidth = new GridUnit(DEFAULT_WIDTH);
            }
        }

        public GridUnit getHeight() {
            return mHeight;
        }

        public void setHeight(GridUnit height) {
            // Unlike the width, any height is accepted, including wrap-content; null becomes
            // DEFAULT_HEIGHT.
            if (height != null) {
                mHeight = height;
            } else {
                mHeight = new GridUnit(DEFAULT_HEIGHT);
            }
        }

        public Offset getOffset() {
            return mOffset;
        }

        public void setOffset(Offset offset) {
            // Null becomes an offset of (0, 0) units, so getOffset never returns null after
            // construction and onMeasure and onLayout read it without checks.
            if (offset != null) {
                mOffset = offset;
            } else {
                mOffset = new Offset(
                        new GridUnit(DEFAULT_OFFSET_X),
                        new GridUnit(DEFAULT_OFFSET_Y));
            }
        }

        public String toString() {
            return "{width=" + mWidth + ",height=" + mHeight + ",offset=" + mOffset + "}";
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {

        Timber.v("[generateLayoutParams:attrs] attrs= %s", attrs);
        // Reached when children are inflated from XML, so each child's grid attributes are parsed
        // by the LayoutParams constructor.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {

        Timber.v("[generateLayoutParams:p] p= %s", p);
        if (p == null) {
            return generateDefaultLayoutParams();
        }

        // Calculate the grid units (if any) from the pixel values
        final float pixelsPerGridUnit = GridSpec.calculatePixelsPerGridUnit(getWidth(), mColumns);

        // MATCH_PARENT and WRAP_CONTENT pass through unchanged as grid values. Pixel sizes are
        // converted, so 200 pixels at 90 pixels per unit becomes 2 units.
        GridUnit width = (p.width == LayoutParams.MATCH_PARENT
                || p.width == LayoutParams.WRAP_CONTENT
            ? new GridUnit(p.width)
            : new GridUnit(GridSpec.convertPixelsToGridUnits(pixelsPerGridUnit, p.width)));
        GridUnit height = (p.height == LayoutParams.MATCH_PARENT
                || p.height == LayoutParams.WRAP_CONTENT
            ? new GridUnit(p.height)
            : new GridUnit(GridSpec.convertPixelsToGridUnits(pixelsPerGridUnit, p.height)));

        Timber.v("[generateLayoutParams:p] p.width= %s -> %s", p.width, width);
        Timber.v("[generateLayoutParams:p] p.height= %s -> %s", p.height, height);

        // Foreign params carry no offset, so the child is placed at (0, 0), and the original pixel
        // sizes are kept in the inherited fields.
        return new LayoutParams(width, height, null, p.width, p.height);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // The defaults are MATCH_PARENT grid sizes with a (0, 0) offset, and MATCH_PARENT for the
        // inherited Android size.
        return new LayoutParams(new GridUnit(LayoutParams.DEFAULT_WIDTH), new GridUnit(LayoutParams.DEFAULT_HEIGHT));
    }
}
