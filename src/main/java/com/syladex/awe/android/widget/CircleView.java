/*
 * Draws a background drawable clipped to the largest circle that fits inside the padding, centered
 * in the padded area. setBackground keeps the drawable here instead of handing it to View, so only
 * onDraw paints it.
 */
package com.syladex.awe.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private Drawable mBackground;
    private Path mPath;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPath = new Path();
    }

    @Override
    public void setBackground(Drawable background) {
        mBackground = background;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();

        int usableWidth = width - (pl + pr);
        int usableHeight = height - (pt + pb);

        // Example: a 100x60 view with 10 px padding on each side leaves 80x40, giving radius 20
        // centered at (50, 30).
        float radius = Math.min(usableWidth, usableHeight) / 2f;

        float cx = pl + (usableWidth) / 2f;
        float cy = pt + (usableHeight) / 2f;
        mPath.reset();
        mPath.addCircle(cx, cy, radius, Path.Direction.CW);

        canvas.clipPath(mPath);
        if (mBackground != null) {
            // The drawable covers the whole canvas; the circular clip alone limits what shows.
            mBackground.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            // Copying the view's state lets stateful drawables follow pressed or selected changes.
            mBackground.setState(getDrawableState());
            mBackground.draw(canvas);
        }
    }
}
