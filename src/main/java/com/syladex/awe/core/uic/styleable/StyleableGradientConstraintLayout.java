package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.util.AttributeSet;
import android.support.constraint.ConstraintLayout;

/**
 * ConstraintLayout whose background the UIC gradient styler paints with a vertical gradient.
 */
public class StyleableGradientConstraintLayout extends ConstraintLayout {

    public StyleableGradientConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
