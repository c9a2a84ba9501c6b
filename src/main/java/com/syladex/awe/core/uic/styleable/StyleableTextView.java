package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view that the UIC text styler styles, including the font's vertical offset.
 */
public class StyleableTextView extends AppCompatTextView implements StyleableFontView {

    private float mVerticalOffset;

    public StyleableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVerticalOffset(float verticalOffset) {
        mVerticalOffset = verticalOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offset scales with the text: 0.1 at a 20px text size draws the text 2px lower.
        int saveCount = canvas.save();
        canvas.translate(0, mVerticalOffset * getTextSize());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
