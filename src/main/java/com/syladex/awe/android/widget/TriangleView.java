/*
 * Paints a filled dark grey triangle behind the children, with its apex at the top center and its
 * base on the bottom edge. The path and paint are built in onDraw and cached, and each measure
 * pass clears the path so the next draw rebuilds it from the new measured size.
 */
package com.syladex.awe.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.syladex.awe.android.R;

public class TriangleView extends FrameLayout {

    private Path mPath;
    private Paint mPaint;

    public TriangleView(Context context) {
        super(context);
        init();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // FrameLayout skips onDraw unless this flag is cleared, so without it the triangle never
        // appears.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mPath = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == mPath) {
            mPath = new Path();
            int height = getMeasuredHeight();
            // This holds half the width, which is the apex's x.
            float measuredWidth = getMeasuredWidth() / 2f;
            // Example: height 90 and width 200 give the apex at (100, 0) and base corners at (160,
            // 90) and (40, 90), a base 120 wide.
            float equilateralBaseSize = 2f * height / 3f;
            mPath.moveTo(measuredWidth, 0);
            mPath.lineTo(measuredWidth + equilateralBaseSize, height);
            mPath.lineTo(measuredWidth - equilateralBaseSize, height);
            mPath.close();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);
            Resources resources = getContext().getResources();
            int largeDarkGrey = resources.getColor(R.color.grey_dark);
            mPaint.setColor(largeDarkGrey);
        }
        // On draws between measures the cached path and paint are reused as they are.
        canvas.drawPath(mPath, mPaint);

    }
}
