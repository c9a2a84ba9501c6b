package com.syladex.awe.android.widget.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that will resize itself to follow correct scale of original height/width while filling width of parent.
 * The original width and height are taken from the layout params passed to {@link #setLayoutParams(ViewGroup.LayoutParams)}.
 */
public class BRFillWidthRelativeLayout extends RelativeLayout {

    /**
     * Pixel sizes read from the last params set; the height is derived from their ratio.
     */
    float originalWidth = -1;
    float originalHeight = -1;

    public BRFillWidthRelativeLayout(Context context) {
        super(context);
    }

    public BRFillWidthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BRFillWidthRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The params are changed in place; when that same object is set again, the saved originals
     * are kept.
     */
    @Override
    public void setLayoutParams(final ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Must follow super so getLayoutParams() returns the new params.
        init();
    }

    private void init() {
        //save the original size of the container, unless these params were already converted
        if (getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT
                || getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            originalWidth = getLayoutParams().width;
            originalHeight = getLayoutParams().height;
        }

        //fill width of available screen
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        //height should be calculated on resize
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Only the params are reset; the saved ratio carries over.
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
     *
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // This pass just yields the width. E.g. 640x360 originals with a width of 720 give
        // (360/640)*720 = 405.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //get what the view says is it's width
        final int width = getMeasuredWidth();

        //reset our pixel height to keep the original ratio
        final int height = (int) ((originalHeight / originalWidth) * width);

        //set the dimensions for this view and layout any child elements
        setMeasuredDimension(width, height);
        final int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        final int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // Remeasures with exact specs so child rules resolve against the final height.
        super.onMeasure(childWidth, childHeight);
    }
}
