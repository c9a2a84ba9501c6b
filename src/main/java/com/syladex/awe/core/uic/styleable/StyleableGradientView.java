package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View whose background the UIC gradient styler paints with a vertical gradient.
 */
public class StyleableGradientView extends View {

    public StyleableGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
