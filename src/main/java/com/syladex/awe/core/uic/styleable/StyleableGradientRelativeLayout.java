package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose background the UIC gradient styler paints with a vertical gradient.
 */
public class StyleableGradientRelativeLayout extends RelativeLayout {

    public StyleableGradientRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
