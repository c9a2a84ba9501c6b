package com.syladex.awe.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.syladex.awe.android.R;

import timber.log.Timber;

/**
 * A grid view that allows you to place children within a grid at an explicitly defined
 * width and height without relying on calculated aspect ratios.
 *
 * Use case:
 * Your contents likely do not have a consistent aspect ratio
 * You do not have restrictions on overlapping view bounds
 * You want tighter control on padding as defined by your view design in each dimension.
 * You do not care that availableWidth % (columnWidth + columnPadding) will be clipped off
 *
 * Assumptions: This view assumes every grid slot will be filled. If there are less views than
 * numColumns * numRows then empty spaces will be created. If there are more views, an warning
 * will be logged, but every view will be added.
 */
public class StaticGridView extends FrameLayout {
    private int mItemWidth;
    private int mItemHeight;
    private int mColumnPadding;
    private int mRowPadding;
    private ListAdapter mAdapter;
    private int mNumberOfColumns;
    private int mNumberOfRows;
    private int mLeftOffset;
    private boolean mCenterHorizontal;
    private LayoutParams mChildLayoutParams;
    private boolean mDataChanged;

    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // The next layout rebuilds the children, even when the bounds stay the same.
            mDataChanged = true;
            requestLayout();
        }
    };

    public StaticGridView(Context context) {
        super(context);
        init(null, 0);
    }

    public StaticGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public StaticGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StaticGridView);

        // getDimension returns pixels, so the fallback 60 is pixels, not dp. The cast truncates
        // fractions.
        mItemWidth = (int) a.getDimension(R.styleable.StaticGridView_itemWidth,60);
        mItemHeight = (int) a.getDimension(R.styleable.StaticGridView_itemHeight,60);
        mColumnPadding = (int) a.getDimension(R.styleable.StaticGridView_columnPadding,0);
        mRowPadding = (int) a.getDimension(R.styleable.StaticGridView_rowPadding,0);
        mCenterHorizontal = a.getBoolean(R.styleable.StaticGridView_centerHorizontal, true);
        a.recycle();

        // One LayoutParams instance is shared by every child.
        mChildLayoutParams = new LayoutParams(mItemWidth,mItemHeight);
    }

    public void setAdapter(ListAdapter adapter) {
        // Setting the same adapter again is ignored, so the observer is never registered twice.
        if (mAdapter != adapter) {
            if (mAdapter != null) {
                mAdapter.unregisterDataSetObserver(mDataSetObserver);
            }
            mAdapter = null;
            if (adapter != null) {
                mAdapter = adapter;
                mAdapter.registerDataSetObserver(mDataSetObserver);
            }
            mDataChanged = true;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            Timber.w("StaticGridView cannot use WRAP_CONTENT for width");
            setMeasuredDimension(0x01000000, 0x01000000);
            return;
        }

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Any other height mode is still measured from the row count; the requested height is
        // ignored.
        if (heightMode != MeasureSpec.UNSPECIFIED) {
            Timber.w("behavior of StaticGridView with height != WRAP_CONTENT is unspecified");
        }

        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        //we need to figure out how many columns we have
        calcNumberOfColumns(availableWidth);
        //figure out how many rows we need
        calcNumberOfRows(mNumberOfColumns);
        calcLeftOffset(availableWidth);
        // For example, 5 items in 2 columns give 3 rows. With itemHeight 60 and rowPadding 10 that
        // is 3*60 + 2*10 = 200, plus vertical padding.
        int desiredHeight = mNumberOfRows * mItemHeight;
        if (mNumberOfRows > 1){
            desiredHeight+= (mNumberOfRows - 1) * mRowPadding;
        }
        int height = desiredHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(availableWidth, height);
    }

    protected void calcLeftOffset(int availableWidth) {
        if (!mCenterHorizontal) {
            mLeftOffset = 0;
            return;
        }

        availableWidth -= getPaddingLeft() + getPaddingRight();

        int activeColumns = mNumberOfColumns;

        // With one row, the actual item count is centered. For example, 2 items in room for 3
        // columns are centered as 2.
        if (mNumberOfRows <= 1) {
            activeColumns = mAdapter != null ? mAdapter.getCount() : 0;
        }

        int desiredWidth = activeColumns * mItemWidth;
        if (activeColumns > 1) {
            desiredWidth += (activeColumns - 1) * mColumnPadding;
        }
        // For example, an inner width of 220 with 3 items of 60 and padding 10 needs 200, giving
        // an offset of 10. Integer division drops an odd leftover pixel.
        mLeftOffset = (availableWidth - desiredWidth) / 2;
    }

    protected void calcNumberOfColumns(int availableWidth) {
        if (mItemWidth == 0) {
            Timber.w("item width not set");
            mNumberOfColumns = 0;
        }
        availableWidth -= getPaddingLeft() + getPaddingRight();
        // Padding is added to the width because the last column needs no trailing gap. For
        // example, (200 + 10) / (60 + 10) = 3 columns, since 3*60 + 2*10 = 200.
        mNumberOfColumns = (availableWidth + mColumnPadding) / (mItemWidth + mColumnPadding);
        if (mNumberOfColumns == 0) {
            // At least one column, so the row calculation never divides by zero.
            mNumberOfColumns = 1;
        }
    }

    private void calcNumberOfRows(int numColumns) {
        int numItems = mAdapter == null ? 0 : mAdapter.getCount();

        // Rounds up. For example, 7 items in 3 columns give 3 rows, and 0 items give 0 rows.
        mNumberOfRows = numItems / numColumns;
        if (numItems % numColumns != 0) {
            mNumberOfRows++;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed only when this view's own bounds or the adapter's data change.
        if (!changed && !mDataChanged) {
            //unnecessary work is unnecessary
            return;
        }

        final int itemCount = mAdapter == null ? 0 : mAdapter.getCount();
        int childCount = getChildCount();

        if (itemCount != childCount || mDataChanged) {
            //the adapter has changed, we need to kill the old views and make some new ones;
            recreateAndAttachChildViews();
            childCount = getChildCount();
            mDataChanged = false;
        }

        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mItemWidth, MeasureSpec.EXACTLY);
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY);

        int currentColumn = 0;
        int currentRow = 0;
        for (int i = 0; i < childCount; ++i) {
            final View child = getChildAt(i);
            // Children are measured here at exactly the item size, not in onMeasure.
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            final int childLeft = getXForColumn(currentColumn);
            final int childTop = getYForRow(currentRow);

            child.layout(childLeft, childTop, childLeft + mItemWidth, childTop + mItemHeight);
            currentColumn++;
            // Children fill row by row, wrapping after mNumberOfColumns.
            if (currentColumn >= mNumberOfColumns) {
                currentColumn = 0;
                currentRow++;
                if (currentRow > mNumberOfRows && i < childCount) {
                    Timber.w("too many rows");
                }
            }
        }
    }

    private int getXForColumn(int column) {
        // For example, column 2 with width 60, padding 10, offset 10 and no left padding gives x =
        // 150.
        return column * (mItemWidth + mColumnPadding) + (getPaddingLeft() + mLeftOffset);
    }

    private int getYForRow(int row) {
        return row * (mItemHeight + mRowPadding) + getPaddingTop();
    }


    private void recreateAndAttachChildViews() {
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }

        final int itemCount = mAdapter.getCount();
        for (int i = 0; i < itemCount; ++i) {
            // convertView is null, so every item gets a new view with no recycling.
            final View child = mAdapter.getView(i, null, this);
            child.setLayoutParams(mChildLayoutParams);
            // Adds the child without requesting another layout while inside onLayout.
            addViewInLayout(child, i, mChildLayoutParams);
        }
    }


}
