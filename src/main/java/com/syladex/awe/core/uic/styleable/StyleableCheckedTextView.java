package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

/**
 * Checked text view that the UIC text styler styles.
 */
public class StyleableCheckedTextView extends AppCompatCheckedTextView {

    public StyleableCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
