/*
 * Frame layout that turns touches into single-tap and double-tap actions for registered listeners,
 * and passes touches through to normal view handling whenever no listener is registered. A
 * GestureDetector is created on attach and dropped on detach. Detaching also clears all listeners,
 * so callers must register again after the view is reattached. Taps recognized by the detector
 * call sendAction, which notifies every listener with this view and the action code.
 */
package com.torlator.awe.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.collect.Sets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

public class TouchListenerFrameLayout extends FrameLayout {

    public interface TouchStateListener {

        /**
         * Codes passed to onTouchAction; with SOURCE retention, the IntDef below limits callers to
         * these two values only during static analysis.
         */
        int ACTION_SINGLE_TAP = 100;
        int ACTION_DOUBLE_TAP = 101;

        @IntDef({
            ACTION_SINGLE_TAP,
            ACTION_DOUBLE_TAP
        })
        @Retention(RetentionPolicy.SOURCE)
        @interface ActionType {

        }

        void onTouchAction(View view, @ActionType int action);

    }

    /**
     * A hash set, so adding the same listener twice has no effect and the order of notification is
     * not defined.
     */
    private final Set<TouchStateListener> mTouchStateListeners = Sets.newHashSet();
    private final GestureDetector.OnGestureListener mOnDispatchGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            sendAction(TouchStateListener.ACTION_SINGLE_TAP);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            sendAction(TouchStateListener.ACTION_DOUBLE_TAP);
            return true;
        }

    };

    private GestureDetector mGestureDetector;

    public TouchListenerFrameLayout(Context context) {
        super(context);
    }

    public TouchListenerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchListenerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTouchStateListener(@NonNull TouchStateListener listener) {
        mTouchStateListeners.add(listener);
    }

    public void removeTouchStateListener(@NonNull TouchStateListener listener) {
        if (mTouchStateListeners.isEmpty()) {
            return;
        }

        mTouchStateListeners.remove(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Built here, not in the constructors, so it exists only while the view is attached.
        mGestureDetector = new GestureDetector(getContext(), mOnDispatchGestureListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTouchStateListeners.clear();
        mGestureDetector = null;
    }

    private void sendAction(@TouchStateListener.ActionType int actionType) {
        for (TouchStateListener touchStateListener : mTouchStateListeners) {
            touchStateListener.onTouchAction(this, actionType);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only hijack the gesture event if we have listeners, otherwise we want to
        // allow the underlying composition logic to handle the event.
        if (mTouchStateListeners.isEmpty()) {
            return super.onTouchEvent(event);
        }

        mGestureDetector.onTouchEvent(event);
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this view so the detector can recognize taps.
        return true;
    }

}
