package com.syladex.awe.android.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * ImageView that disregards the assigned height and keeps the aspect ratio, scaling based on the determined width.
 */
public class BRFillWidthImageView extends ImageView {
    /**
     * Both stay -1 until layout params are set. They copy the params' width and height only when
     * both are given in pixels, not as MATCH_PARENT or WRAP_CONTENT.
     */
    float originalWidth = -1;
    float originalHeight = -1;

    public BRFillWidthImageView(Context context) {
        super(context);
    }

    public BRFillWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BRFillWidthImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Runs on every setLayoutParams call, so the ratio is taken from the params before they
        // are switched to match_parent by wrap_content.
        init();
    }

    private void init() {
        if (getLayoutParams().width > 0 && getLayoutParams().height > 0) {
            originalWidth = getLayoutParams().width;
            originalHeight = getLayoutParams().height;
        }
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Height keeps the original height-to-width ratio. For example, params of 200x100 with a
        // measured width of 600 give a height of 300.
        int height = (int) ((originalHeight / originalWidth) * width);

        setMeasuredDimension(width, height);
    }
}
