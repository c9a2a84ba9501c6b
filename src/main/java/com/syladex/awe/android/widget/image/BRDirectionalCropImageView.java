package com.syladex.awe.android.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.syladex.awe.android.R;

/**
 * Crops image from a designated direction. Will crop the image to fill the whole size axis and will crop the image from the opposite direction to fill the other axis.
 * <p/>
 * Example: So if we are cropping from the TOP what it will do is size an image so the WIDTH matches THIS VIEWS width. The HEIGHT dimension might be more than the VIEWS HEIGHT. The
 * image will then be placed so the top part of the image is at the top of the view. If we are cropping FROM_LEFT, then the image height will match THIS VIEWS HEIGHT and the width of
 * the image will be scaled more than the width of THIS VIEW. Then the image will then be placed so that the left side of the image matches the left side of the view.
 */
public class BRDirectionalCropImageView extends ImageView {
    /**
     * Set once in init from the cropDirection attribute. It is null if that attribute holds an
     * index no constant has, and then setFrame applies scale 1 with no offset.
     */
    private CropDirection mCropDirection;

    public enum CropDirection {
        FROM_TOP(0), FROM_BOTTOM(1), FROM_LEFT(2), FROM_RIGHT(3);

        private int mIndex;

        private CropDirection(int index) {
            mIndex = index;
        }

        /**
         * Linear search over the constants. Returns null when no constant has this index.
         */
        public static CropDirection getDirectionFromIndex(int index) {
            CropDirection retVal = null;

            for (CropDirection direction : CropDirection.values()) {
                if (direction.getIndex() == index) {
                    retVal = direction;
                    break;
                }
            }

            return retVal;
        }

        int getIndex() {
            return mIndex;
        }
    }

    public BRDirectionalCropImageView(Context context) {
        super(context);
        init(null);

        // MATRIX scale type makes the matrix built in setFrame the one used to draw. Any other
        // scale type would compute its own matrix instead.
        setScaleType(ScaleType.MATRIX);
    }

    public BRDirectionalCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

        setScaleType(ScaleType.MATRIX);
    }

    public BRDirectionalCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);

        setScaleType(ScaleType.MATRIX);
    }

    public void init(AttributeSet attrs) {
        // attrs is null from the one-argument constructor. In that case the default index applies,
        // which is FROM_TOP.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BRDirectionalCropImageView);
        mCropDirection = CropDirection.getDirectionFromIndex(a.getInt(R.styleable.BRDirectionalCropImageView_cropDirection, CropDirection.FROM_TOP.getIndex()));
        // The TypedArray must not be read after it is recycled.
        a.recycle();
    }

    // /////////////////////////////////////////////////////////////////////////
    // Overrides
    // /////////////////////////////////////////////////////////////////////////

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // The matrix is rebuilt on every frame change so that the crop follows the view's size.
        // Without a drawable it is left untouched.
        if (getDrawable() != null) {
            Matrix matrix = getImageMatrix();
            float scale = 1;

            // Content size excludes padding, so the image fills only the area inside the padding.
            int dwidth = (r - l) - getPaddingLeft() - getPaddingRight();
            int dheight = (b - t) - getPaddingTop() - getPaddingBottom();

            int postTranslateX = 0, postTranslateY = 0;

            int drawableWidth = getDrawable().getIntrinsicWidth();
            int drawableHeight = getDrawable().getIntrinsicHeight();

            if (mCropDirection == CropDirection.FROM_TOP || mCropDirection == CropDirection.FROM_BOTTOM) {
                // Fit the width. For example, a 100-wide drawable in 300 of content width gives
                // scale 3, and the height may then overflow.
                scale = (float) dwidth / (float) drawableWidth;
            } else if (mCropDirection == CropDirection.FROM_LEFT || mCropDirection == CropDirection.FROM_RIGHT) {
                // Fit the height, so the width may overflow the view.
                scale = (float) dheight / (float) drawableHeight;
            }

            // Top and left crops scale about the origin, which keeps the image's top-left corner
            // at the view's top-left.
            if (mCropDirection == CropDirection.FROM_TOP || mCropDirection == CropDirection.FROM_LEFT) {
                postTranslateX = 0;
                postTranslateY = 0;
            } else if (mCropDirection == CropDirection.FROM_BOTTOM || mCropDirection == CropDirection.FROM_RIGHT) {
                postTranslateX = dwidth;
                postTranslateY = dheight;
            }

            matrix.setScale(scale, scale, postTranslateX, postTranslateY);
            if (mCropDirection == CropDirection.FROM_BOTTOM || mCropDirection == CropDirection.FROM_RIGHT) {
                matrix.postTranslate(scale * ((float) dwidth - (float) drawableWidth), scale * ((float) dheight - (float) drawableHeight));
            }

            setImageMatrix(matrix);
        }
        // super runs whether or not a drawable is set, and its result is returned.
        return super.setFrame(l, t, r, b);
    }
}
