package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Edit text that the UIC text styler styles; it tints the background rather than replacing it.
 */
public class StyleableEditText extends AppCompatEditText {

    public StyleableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
