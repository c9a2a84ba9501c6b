/*
 * Image view that forces a redraw on every drawable-state change, otherwise behaving as the
 * AppCompat image view it extends.
 */
package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class StyleableImageView extends AppCompatImageView {
    public StyleableImageView(Context context) {
        super(context);
    }

    public StyleableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs after super has pushed the new state to the drawables, so the next draw shows it.
        invalidate();
    }
}
