package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button that the UIC text styler styles, including the font's vertical offset.
 */
public class StyleableButton extends AppCompatButton implements StyleableFontView {

    private float mVerticalOffset;

    public StyleableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVerticalOffset(float verticalOffset) {
        mVerticalOffset = verticalOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the text moves; the background is drawn before onDraw.
        int saveCount = canvas.save();
        canvas.translate(0, mVerticalOffset * getTextSize());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
