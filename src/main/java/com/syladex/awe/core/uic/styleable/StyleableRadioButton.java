package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * Radio button that the UIC text styler styles.
 */
public class StyleableRadioButton extends AppCompatRadioButton {

    public StyleableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
