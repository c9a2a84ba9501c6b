/*
 * An ImageView that, when its size is not fixed, sizes itself to fit its drawable inside the
 * configured maximum width and height while keeping the drawable's aspect ratio, and that can dim
 * the image while it is pressed or focused. Every constructor funnels into init, which turns on
 * view-bounds adjustment and reads the pressed alpha from XML attributes. onMeasure uses
 * ImageView's own measuring when there is no drawable, when either maximum is zero, or when either
 * dimension is EXACTLY. Dimming stays off until setChangeAlphaWhenPressed(true), and both that
 * setter and drawableStateChanged go through refreshAlphaState, so the alpha follows the current
 * pressed and focused state.
 */
package com.torlator.awe.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torlator.awe.R;

import timber.log.Timber;

/**
 * An ImageView that is meant to be used for Auth Provider sign-in/sign-out and
 * connection/disconnection actions.
 */
public class AuthProviderActionImageView extends ImageView {

    /**
     * Starts false, so pressing changes nothing until setChangeAlphaWhenPressed enables it.
     */
    private boolean mChangeAlphaWhenPressed;
    /**
     * Fraction of full opacity, multiplied by 255 in refreshAlphaState; the 0.5 default also stays
     * in effect when the view is built without attributes.
     */
    private float mAlphaWhenPressed = 0.5f;

    public AuthProviderActionImageView(Context context) {
        super(context);
        init(null);
    }

    public AuthProviderActionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AuthProviderActionImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AuthProviderActionImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // keep the drawable's aspect ratio when sizing the view
        setAdjustViewBounds(true);
        // The code-only constructor passes null, so no styled attributes are read and the default
        // pressed alpha is kept.
        if (null == attrs) {
            return;
        }

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AuthProviderActionImageView,
                0, 0);

        try {
            mAlphaWhenPressed = a.getFloat(R.styleable.AuthProviderActionImageView_alphaWhenPressed, 0.5f);
            Timber.v("mAlphaWhenPressed set to %f", mAlphaWhenPressed);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (null == d) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int dh = getMaxHeight();
        int dw = getMaxWidth();
        // A zero maximum would make the ratio below zero or undefined, so default measuring is
        // used instead.
        if (dh == 0 || dw == 0) {
            Timber.w("must specify max width and max height! skip scaling.");
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode( widthMeasureSpec );
        int heightMode = MeasureSpec.getMode( heightMeasureSpec );
        // An exact size from the parent or layout wins; the ratio-based size applies only under
        // AT_MOST or UNSPECIFIED.
        if ( widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        double dheight = d.getIntrinsicHeight();
        double dwidth = d.getIntrinsicWidth();

        // Width over height: above 1 is wider than tall, below 1 is taller than wide.
        double dratio = (dwidth * 1.0) / (dheight * 1.0);
        Timber.d("drawable ratio: %f", dratio);

        double ratio = (dw * 1.0) / (dh * 1.0);

        // Example with max 200x100 (ratio 2.0): a 100x100 drawable (ratio 1.0) gets height 100 and
        // width 100, while a 300x100 drawable (ratio 3.0) gets width 200 and height about 66.7.
        if (dratio <= ratio) {
            // height limited: keep the max height and scale the width
            dwidth = dratio * (dh * 1.0);
            dheight = dh;
        } else {
            // width limited: keep the max width and scale the height
            dwidth = dw;
            dheight = (dwidth * 1.0) / dratio;
        }

        Timber.d("set final height: %d, width: %d", (int) dheight, (int) dwidth);
        // Casting truncates, so 66.7 becomes 66; the measure specs' size limits are not applied to
        // this result.
        setMeasuredDimension((int) dwidth, (int) dheight);
        return;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The framework calls this when pressed or focused state changes, which keeps the image
        // alpha in step with the touch state.
        refreshAlphaState();
    }

    public void setChangeAlphaWhenPressed(boolean changeAlphaWhenPressed) {
        mChangeAlphaWhenPressed = changeAlphaWhenPressed;
        // Applies the new setting at once instead of waiting for the next state change.
        refreshAlphaState();
    }

    private void refreshAlphaState() {
        if (mChangeAlphaWhenPressed && (isPressed() || isFocused())) {
            // With the default 0.5 this gives 127, because 127.5 is truncated.
            setImageAlpha((int)(255 * mAlphaWhenPressed));
        } else {
            setImageAlpha(255);
        }
    }
}
