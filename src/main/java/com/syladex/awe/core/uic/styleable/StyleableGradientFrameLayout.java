package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose background the UIC gradient styler paints with a vertical gradient.
 */
public class StyleableGradientFrameLayout extends FrameLayout {

    public StyleableGradientFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
