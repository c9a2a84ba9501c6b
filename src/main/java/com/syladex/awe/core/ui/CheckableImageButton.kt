/*
 * Gives an image button a checked state that drives the android state_checked drawable state,
 * accessibility checked reporting and an optional listener. Clicks go through performClick, which
 * calls toggle, which assigns isChecked and so calls setChecked; only setChecked changes the flag,
 * and it then refreshes drawables, notifies accessibility and fires the listener.
 */
package com.syladex.awe.core.ui

import android.content.Context
import android.support.v4.view.AccessibilityDelegateCompat
import android.support.v4.view.ViewCompat
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat
import android.support.v7.appcompat.R
import android.support.v7.widget.AppCompatImageButton
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import kotlin.jvm.JvmOverloads

/**
 * Implements Checkable interface to an ImageButton to support the
 * "android:state_checked" state.
 */
class CheckableImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.imageButtonStyle) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {
    private var mChecked: Boolean = false
    var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        // The delegate reports the view as checkable, with its current value, to accessibility
        // services each time an event or node info is built.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                event.isChecked = isChecked
            }

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isCheckable = true
                info.isChecked = isChecked
            }
        })
    }

    override fun setChecked(checked: Boolean) {
        // The guard turns a call with the unchanged value into a no-op, so the listener fires only
        // on real changes, and a listener that sets the same value again does not recurse.
        if (mChecked != checked) {
            mChecked = checked
            // refreshDrawableState leads to onCreateDrawableState, which reads mChecked, so the
            // flag must be assigned first.
            refreshDrawableState()

            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)

            onCheckedChangeListener?.onCheckedChanged(this, isChecked)
        }
    }

    override fun isChecked() = mChecked

    override fun toggle() {
        isChecked = !mChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = if (mChecked) {
            // Reserve one extra slot for the checked state
            View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), DRAWABLE_STATE_CHECKED)
        } else {
            super.onCreateDrawableState(extraSpace)
        }
        return drawableState
    }

    // Flip the checked state before dispatching the click.
    override fun performClick(): Boolean {
        // Toggling before super.performClick means any click listener already sees the new checked
        // state.
        toggle()
        return super.performClick()
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(button: CheckableImageButton, isChecked: Boolean)
    }

    companion object {
        private val DRAWABLE_STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }
}
