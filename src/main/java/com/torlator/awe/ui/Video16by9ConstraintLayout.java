/*
 * Constraint layout that forces a 16:9 aspect ratio by deriving one dimension from the other, then
 * measures its children with both sizes exact.
 */
package com.torlator.awe.ui;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

public class Video16by9ConstraintLayout extends ConstraintLayout {

    public Video16by9ConstraintLayout(Context context) {
        super(context);
    }

    public Video16by9ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Video16by9ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int width;
        int height;

        // At least one dimension must be constrained; with both unspecified there is nothing to
        // derive the other from.
        if (widthMode == View.MeasureSpec.UNSPECIFIED && heightMode == View.MeasureSpec.UNSPECIFIED) {
            throw new IllegalStateException("must specify a fixed size for either width or height");
        }

        width = View.MeasureSpec.getSize(widthMeasureSpec);
        height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Width wins whenever it is constrained, even if height is constrained too: width 1080
        // gives height 1080 / 16 * 9 = 607.5, truncated to 607. Otherwise a height of 360 gives
        // width 640.
        if (widthMode != View.MeasureSpec.UNSPECIFIED) {
            height = (int) (((double) width / 16) * 9);
        } else {
            width = (int) (((double) height / 9) * 16);
        }

        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

}
