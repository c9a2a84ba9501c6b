package com.syladex.awe.android.widget.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * FrameLayout that will resize itself to follow correct scale of original height/width while filling width of parent.
 * The original width and height are taken from the layout params passed to {@link #setLayoutParams(ViewGroup.LayoutParams)}.
 */
public class BRFillWidthFrameLayout extends FrameLayout {

    /**
     * Pixel sizes from the last params given; only their ratio is used.
     */
    float originalWidth = -1;
    float originalHeight = -1;

    public BRFillWidthFrameLayout(Context context) {
        super(context);
    }

    public BRFillWidthFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BRFillWidthFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rewrites the given params in place; passing the same object again keeps the earlier
     * originals, as MATCH_PARENT and WRAP_CONTENT are not saved.
     */
    @Override
    public void setLayoutParams(final ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Runs after super so the new params are the ones read.
        init();
    }

    private void init() {
        //save the original size of the container
        if (getLayoutParams().width >= 0 && getLayoutParams().height >= 0) {
            originalWidth = getLayoutParams().width;
            originalHeight = getLayoutParams().height;
        }

        //fill width of available screen
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        //height should be calculated on resize
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The originals are kept, so the ratio survives the new configuration.
     */
    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Custom override to ensure our ratio is being applied on each layout of our UI
     * This layout will always have it's width to match the parent.
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Only the width from this pass is used. E.g. 320x180 originals and a width of 1080 give
        // (180/320)*1080 = 607.5, truncated to 607.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //get what the view says is it's width
        final int width = getMeasuredWidth();

        //reset our pixel height to keep the original ratio
        final int height = (int) ((originalHeight / originalWidth) * width);

        //set the dimensions for this view and layout any child elements
        setMeasuredDimension(width, height);
        final int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        final int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // Exact specs make children measure against the final size.
        super.onMeasure(childWidth, childHeight);
    }
}
