package com.syladex.awe.android.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Matches ImageView's SrcDrawable to a specific size. This allows more flexibility in layouts where a fixed size is required but a dynamic image is used, e.g. a GIF that is too big
 * and wrap_content is not displaying the image dimensions appropriately. Will maintain aspect ratio of image design width vs. height unless the dimensions are less than available
 * size, in which case it will scale-up the natural image at increments of 2x and then scale it down, keeping the aspect ratio, until it fits the measured size.
 */
public class BRScaleToFitImageView extends ImageView {

    public BRScaleToFitImageView(Context context) {
        super(context);
    }

    public BRScaleToFitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BRScaleToFitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that the measured size from the specs is available below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getDrawable() == null) {
            // With no drawable, the view takes no space.
            setMeasuredDimension(0, 0);
        } else {
            int width = getDrawable().getIntrinsicWidth();
            int height = getDrawable().getIntrinsicHeight();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();

            int newWidth = width;
            int newHeight = height;
            // A non-positive intrinsic size skips scaling, and those sizes are set as they are.
            if (width > 0 && height > 0) {

                // Double until either side reaches the measured size. For example, 50x40 in
                // 300x200 becomes 100x80, then 200x160, then 400x320.
                while (newWidth < measuredWidth && newHeight < measuredHeight) {
                    newWidth *= 2;
                    newHeight *= 2;
                }

                // Cap the width, then the height, keeping the ratio. Continuing the example,
                // 400x320 becomes 300x240, then 250x200.
                if (newWidth > measuredWidth) {
                    newHeight = (int) (((float) newHeight / (float) newWidth) * measuredWidth);
                    newWidth = measuredWidth;
                }

                if (newHeight > measuredHeight) {
                    newWidth = (int) (((float) newWidth / (float) newHeight) * measuredHeight);
                    newHeight = measuredHeight;
                }
            }
            setMeasuredDimension(newWidth, newHeight);
        }
    }
}
