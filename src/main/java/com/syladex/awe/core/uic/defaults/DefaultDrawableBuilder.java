/*
 * Builds drawables from resource ids through AppCompatDrawableManager and combines them into
 * StateListDrawables for checked, pressed and disabled looks. Each builder method loads its inputs
 * through getDrawable and adds states in a deliberate order, since a StateListDrawable shows the
 * first entry whose state set matches the view's current state.
 */
package com.syladex.awe.core.uic.defaults;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatDrawableManager;

import com.syladex.awe.core.uic.DrawableBuilder;

public class DefaultDrawableBuilder implements DrawableBuilder {

    /**
     * An empty state set matches every state, so STATE_NORMAL must be added last as a catch-all; a
     * negated attribute, as in STATE_DISABLED, matches when that state is off.
     */
    public static final int[] STATE_NORMAL = {};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};

    private final Context context;
    private final AppCompatDrawableManager drawableManager;

    public DefaultDrawableBuilder(Context context) {
        this.context = context;
        // The shared AppCompat manager instance resolves every drawable this builder loads,
        // against the context passed in.
        this.drawableManager = AppCompatDrawableManager.get();
    }

    @NonNull
    @Override
    public Drawable getDrawable(@DrawableRes int drawableResourceId) {
        return drawableManager.getDrawable(this.context, drawableResourceId);
    }

    @NonNull
    @Override
    public Drawable buildCheckedDrawable(@DrawableRes int checkable,
                                         @DrawableRes int checked,
                                         @DrawableRes int defaultDrawable) {
        Drawable normalDrawable = getDrawable(checkable);
        Drawable checkedDrawable = getDrawable(checked);
        Drawable defaultCheckableDrawable = null;
        // A resource id of 0 means there is no default checkable drawable, so that state entry is
        // skipped.
        if (defaultDrawable != 0) {
            defaultCheckableDrawable = getDrawable(defaultDrawable);
        }

        StateListDrawable drawable = new StateListDrawable();
        // Checked entries come before the enabled-only ones; otherwise a checked, enabled view
        // would match an enabled entry first and show the normal drawable.
        drawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled,
                android.R.attr.state_pressed}, checkedDrawable);
        drawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled,
                android.R.attr.state_focused}, checkedDrawable);
        drawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled,
                -android.R.attr.state_pressed}, checkedDrawable);
        if (defaultCheckableDrawable != null) {
            drawable.addState(new int[]{android.R.attr.state_checkable, android.R.attr.state_enabled},
                    defaultCheckableDrawable);
        }
        drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},
                normalDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused},
                normalDrawable);
        // Example: an enabled, unchecked, unpressed, unfocused view fails the checked entries and,
        // if it is not checkable or no default was given, matches here and shows the normal
        // drawable.
        drawable.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed},
                normalDrawable);
        // Disabled views get the normal drawable whether checked or not.
        drawable.addState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                normalDrawable);
        drawable.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                normalDrawable);
        return drawable;
    }

    @NonNull
    @Override
    public Drawable buildPressedDrawable(@DrawableRes int normalDrawableResourceId,
                                         @DrawableRes int pressedDrawableResourceId) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(DefaultDrawableBuilder.STATE_PRESSED, getDrawable(pressedDrawableResourceId));
        // Added after the pressed entry because the empty set would otherwise match first and the
        // pressed drawable would never show.
        drawable.addState(DefaultDrawableBuilder.STATE_NORMAL, getDrawable(normalDrawableResourceId));
        return drawable;
    }

    @NonNull
    @Override
    public Drawable buildDisabledDrawable(@DrawableRes int normalResId, @DrawableRes int disabledResId) {
        final StateListDrawable drawable = new StateListDrawable();
        drawable.addState(DefaultDrawableBuilder.STATE_DISABLED, getDrawable(disabledResId));
        drawable.addState(DefaultDrawableBuilder.STATE_NORMAL, getDrawable(normalResId));
        return drawable;
    }

}
