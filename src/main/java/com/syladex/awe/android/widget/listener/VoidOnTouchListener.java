package com.syladex.awe.android.widget.listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * onTouch event that can be set to disable all event from passing through
 */
public class VoidOnTouchListener implements View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every event, so the view's own touch handling never sees it.
        return true;
    }
}
