package com.syladex.awe.core.uic.styleable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout which consumes any clicks or focus requests to the view. Intended for overlay content to prevent clicks
 * from reaching the content beneath.
 */
public class ForegroundOverlayFrameLayout extends FrameLayout {

    public ForegroundOverlayFrameLayout(Context context) {
        super(context);
        init();
    }

    public ForegroundOverlayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ForegroundOverlayFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so touches and focus requests stop at this overlay and never
     * reach the views beneath it.
     */
    private void init() {
        setClickable(true);
        setFocusable(true);
    }
}
