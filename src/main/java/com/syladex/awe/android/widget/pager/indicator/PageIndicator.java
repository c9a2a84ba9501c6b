package com.syladex.awe.android.widget.pager.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syladex.awe.android.R;

/**
 * A generic {@link android.support.v4.view.ViewPager} indicator class that keeps track of a set amount
 * of {@link #mIndicatorViews} and allows laying them out either horizontally or vertically.
 *
 * Subclasses need only implement {@link #newView(int)} which will allow them
 * to return the correct {@link View view} that represents the {@link android.support.v4.view.ViewPager}'s
 * {@link android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
 * position} within the {@link android.support.v4.view.ViewPager}.
 *
 * {@link #newView(int)}'s {@link #mIndicatorViews} receive {@link View#setSelected(boolean)} calls
 * which should update the view's visual representation according to the currently selected position.
 */
public abstract class PageIndicator extends LinearLayout {
    /**
     * A map of the current {@link View Views} within this layout.
     *
     * Retrieved and inserted via {@link #getView(int)}.
     */
    private SparseArray<View> mIndicatorViews = new SparseArray<>();

    /**
     * A reusable {@link LinearLayout.LayoutParams} to hold any alterations to the {@link #mIndicatorViews}
     * size.
     */
    private LayoutParams mIndicatorLayoutParams = new LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * A reusable {@link LinearLayout.LayoutParams} to hold any alterations to the layout between two
     * {@link #mIndicatorViews}. Used to create a spacer between indicators.
     */
    private LayoutParams mSpacerLayoutParams = new LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * The total number of indicators to display.
     */
    private int mNumOfIndicators;
    /**
     * The current item indicator.
     */
    private int mCurrentItem;

    /**
     * Flag denoting whether the view is attached to a window or not.
     */
    private boolean mIsAttachedToWindow;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs the shared setup. Its setters call populate(), which returns early while detached, so
     * at this point they only store values.
     */
    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A ViewGroup skips onDraw() by default. Clearing the flag lets subclasses draw in
        // onDraw().
        setWillNotDraw(false);
        processAttributes(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsAttachedToWindow = true;
        // Building the children is put off until attach, so this first populate() uses every value
        // set before it.
        populate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before super so that from here on, setters only store values until the next
        // attach.
        mIsAttachedToWindow = false;
        super.onDetachedFromWindow();
    }

    /**
     * Process {@link R.styleable#PageIndicator} attributes from the given AttributeSet.
     *
     * The styles processed are: {@link R.styleable#PageIndicator_indicatorCount}, {@link R.styleable#PageIndicator_indicatorHeight},
     * {@link R.styleable#PageIndicator_indicatorWidth}, {@link R.styleable#PageIndicator_indicatorSpacing},
     * {@link R.styleable#PageIndicator_selectedItem}
     *
     * @param attrs The {@link AttributeSet attributes} to be processed.
     */
    private void processAttributes(AttributeSet attrs) {
        TypedArray typedAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.PageIndicator);

        // Only attributes present in the XML are visited, so absent ones keep the field defaults.
        // Each value goes through its public setter.
        for (int i = 0, len = typedAttributes.getIndexCount(); i < len; i++) {
            int attr = typedAttributes.getIndex(i);

            if (attr == R.styleable.PageIndicator_indicatorCount) {
                setNumberOfIndicators(typedAttributes.getInteger(attr, mNumOfIndicators));
            } else if (attr == R.styleable.PageIndicator_indicatorSpacing) {
                // The spacing is stored on the axis of the orientation in effect now, which
                // LinearLayout has already read in the super constructor. A later orientation
                // change does not move a stored spacing to the other axis.
                setIndicatorSpacing(typedAttributes.getDimensionPixelSize(attr, getIndicatorSpacing()));
            } else if (attr == R.styleable.PageIndicator_indicatorWidth) {
                setIndicatorWidth(typedAttributes.getDimensionPixelSize(attr, mIndicatorLayoutParams.width));
            } else if (attr == R.styleable.PageIndicator_indicatorHeight) {
                setIndicatorHeight(typedAttributes.getDimensionPixelSize(attr, mIndicatorLayoutParams.height));
            } else if (attr == R.styleable.PageIndicator_selectedItem) {
                setCurrentItem(typedAttributes.getInteger(attr, mCurrentItem));
            }
        }

        // Returns the TypedArray to the shared pool, so it must not be read after this.
        typedAttributes.recycle();
    }

    /**
     * Set the number of indicators to be drawn in the {@link PageIndicator}.
     *
     * @param numOfIndicators The total number of indicators to draw.
     */
    public void setNumberOfIndicators(int numOfIndicators) {
        // No range check. Zero or a negative count leaves the layout empty.
        mNumOfIndicators = numOfIndicators;
        populate();
    }

    /**
     * Get the number of indicators being displayed in the {@link PageIndicator}.
     *
     * @return The total number of indicators being displayed.
     */
    public int getNumberOfIndicators() {
        return mNumOfIndicators;
    }

    /**
     * Set the indicator height.
     *
     * @param height the height of the indicator to draw in the {@link PageIndicator}
     *
     * @see LayoutParams#height
     */
    public void setIndicatorHeight(int height) {
        // Every indicator is added with this one LayoutParams object, so a change applies to all
        // of them on the next populate(). WRAP_CONTENT and MATCH_PARENT are also valid values.
        mIndicatorLayoutParams.height = height;
        populate();
    }

    /**
     * Set the indicator width.
     *
     * @param width the width of the indicator to draw in the {@link PageIndicator}
     *
     * @see LayoutParams#width
     */
    public void setIndicatorWidth(int width) {
        mIndicatorLayoutParams.width = width;
        populate();
    }

    /**
     * Set the spacing between each indicator.
     *
     * This will set the correct dimensions depending on the orientation of the view.
     * Default spacing of 0.
     *
     * @param width the space to be placed between each indicator.
     */
    public void setIndicatorSpacing(int width) {
        // The spacer takes space only along the layout axis and is 0 across it. For example,
        // horizontal with spacing 8 gives spacers 8 wide and 0 high.
        if (getOrientation() == HORIZONTAL) {
            mSpacerLayoutParams.height = 0;
            mSpacerLayoutParams.width = width;
        } else {
            mSpacerLayoutParams.height = width;
            mSpacerLayoutParams.width = 0;
        }
        populate();
    }

    /**
     * Get the current spacing between each indicator.
     *
     * This will get the correct dimensions depending on the orientation of the view.
     *
     * @return the space to be placed between each indicator.
     */
    public int getIndicatorSpacing() {
        if (getOrientation() == HORIZONTAL) {
            return mSpacerLayoutParams.width;
        } else {
            return mSpacerLayoutParams.height;
        }
    }

    /**
     * Set the current position of the given {@link android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)}.
     *
     * The indicator at this position is marked as selected via {@link View#setSelected(boolean)}.
     *
     * @param position the index of the selected indicator.
     */
    public void setCurrentItem(int position) {
        // No range check. A position outside 0 to count-1 leaves every indicator unselected.
        mCurrentItem = position;
        populate();
    }

    /**
     * Get the selected index.
     *
     * @return the index of the current item in the {@link PageIndicator}.
     */
    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Subclasses implement this abstract method to return their inflated or instantiated layout.
     *
     * @param itemIndex the index of the object being retrieved in the {@link android.support.v4.view.ViewPager}.
     *
     * @return a newly inflated or created Java class of the {@link View} being implemented.
     */
    public abstract View newView(int itemIndex);

    /**
     * Get a view from this layout.
     *
     * {@link #getView(int)}s are stored in {@link #mIndicatorViews} to conserve Java class instances.
     *
     * @param index the index of the view being retrieved.
     *
     * @return the {@link #mIndicatorViews view} in the layout at the corresponding index.
     */
    public View getView(int index) {
        // Views are cached by index and reused on every populate(), so newView() runs once per
        // index. The cache does not shrink when the count drops.
        View indicatorView = mIndicatorViews.get(index);
        if (mIndicatorViews.get(index) == null) {
            indicatorView = newView(index);

            if (indicatorView != null) {
                mIndicatorViews.put(index, indicatorView);
            } else {
                // A null from newView() is rejected here rather than being passed to addView().
                throw new IllegalArgumentException("#newView must return a view!");
            }
        }

        return indicatorView;
    }

    /**
     * Remove all child views and rebuild the layout if attached.
     */
    protected void populate() {
        // Before attach, setters only record state. onAttachedToWindow() does the first build.
        if (!mIsAttachedToWindow) {
            return;
        }

        // Removing first is required because cached views are re-added, and addView() throws if a
        // view still has a parent.
        removeAllViews();
        for (int i = 0; i < mNumOfIndicators; i++) {
            View v = getView(i);
            v.setSelected((i == mCurrentItem));
            addView(v, mIndicatorLayoutParams);

            // Spacers go only between indicators, so n indicators give n-1 spacers. For example, 3
            // indicators make 5 children. Spacers are new plain Views on each pass.
            if (i + 1 < mNumOfIndicators) {
                addView(new View(getContext()), mSpacerLayoutParams);
            }
        }
        requestLayout();
    }
}
