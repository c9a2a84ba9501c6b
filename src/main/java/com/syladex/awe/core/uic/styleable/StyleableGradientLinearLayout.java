package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose background the UIC gradient styler paints with a vertical gradient.
 */
public class StyleableGradientLinearLayout extends LinearLayout {

    public StyleableGradientLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
