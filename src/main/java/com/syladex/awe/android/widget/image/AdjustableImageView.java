package com.syladex.awe.android.widget.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import timber.log.Timber;

/**
 * Custom ImageView that scales proportionally as expected. This solves the case
 * where you want the image width or height to be set and to wrap content in the other dimension. Presumably you should use ScaleType.FIT_CENTER also if you are not going to stretch
 * the image.
 */
public class AdjustableImageView extends ImageView {
    //The super did not save this so we will have to...
    private boolean mAdjustViewBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Keep a copy of the flag, because onMeasure reads it to decide whether to size the view
        // from the drawable's aspect ratio.
        mAdjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();

        // With no drawable, or with adjustViewBounds off, the normal ImageView measuring applies
        // unchanged.
        if (d == null || !mAdjustViewBounds) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int dWidth = d.getIntrinsicWidth();
        int dHeight = d.getIntrinsicHeight();

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if ((heightMode == MeasureSpec.EXACTLY) && (widthMode != MeasureSpec.EXACTLY)) {
            Timber.d("fixed height, adjusting width");

            // Width follows the drawable's aspect ratio. For example, a 200x100 drawable with an
            // exact height of 300 gives a width of 600.
            width = dWidth * height / dHeight;
            //If the users want to wrap_content for a dimension then don't make it bigger than the free dimension.
            if (!checkIsInScrollingContainer()) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
        }
        else if ((widthMode == MeasureSpec.EXACTLY) && (heightMode != MeasureSpec.EXACTLY)) {
            Timber.d("fixed width, adjusting height");

            // For example, a 400x200 drawable with an exact width of 300 gives a height of 150.
            height = dHeight * width / dWidth;
            //If the users want to wrap_content for a dimension then don't make it bigger than the free dimension.
            if (!checkIsInScrollingContainer()) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        else {
            Timber.v("skip scaling since both height and width are set to wrap_content");
            // Reached when both modes are EXACTLY or neither is, so the spec sizes are left to
            // ImageView.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        Timber.d("set final measured dimensions, height: %d, width: %d", height, width);
        // These sizes come straight from the specs and the ratio, without ImageView's own
        // measuring.
        setMeasuredDimension(width, height);
    }

    /**
     * Any ancestor ViewGroup that delays its children's pressed state counts as scrolling. The
     * walk ends at the first parent that is null or not a ViewGroup.
     */
    private boolean checkIsInScrollingContainer() {
        ViewParent p = getParent();
        while (p != null && p instanceof ViewGroup) {
            if (((ViewGroup) p).shouldDelayChildPressedState()) {
                return true;
            }
            p = p.getParent();
        }
        return false;
    }
}
