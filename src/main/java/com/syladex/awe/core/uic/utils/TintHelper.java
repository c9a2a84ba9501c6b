/*
 * Builds drawables through DrawableBuilder and tints them with a color state list looked up by the
 * base resource's entry name in UicLayoutInflaterFactory. Each public method builds a plain or
 * state-based drawable, then passes it with that color list to one shared wrap-and-tint step. For
 * the checked, pressed and disabled variants the tint comes from the base resource id only, so
 * every state shares that resource's tint list.
 */
package com.syladex.awe.core.uic.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.syladex.awe.core.uic.DrawableBuilder;
import com.syladex.awe.core.uic.UicLayoutInflaterFactory;

public class TintHelper {
    private final Context context;
    private final UicLayoutInflaterFactory uicLayoutInflaterFactory;
    private final DrawableBuilder drawableBuilder;

    public TintHelper(Context context, UicLayoutInflaterFactory uicLayoutInflaterFactory, DrawableBuilder drawableBuilder) {
        this.context = context;
        this.uicLayoutInflaterFactory = uicLayoutInflaterFactory;
        this.drawableBuilder = drawableBuilder;
    }

    public Drawable getTintedDrawableFromResource(@DrawableRes int resourceId) {
        Drawable drawable = drawableBuilder.getDrawable(resourceId);
        return performTintOnDrawable(drawable, getColorStateList(resourceId));
    }

    public Drawable buildCheckedDrawable(
        @DrawableRes int resourceId,
        @DrawableRes int checkedResourceId,
        @DrawableRes int uncheckedResourceId) {
        Drawable builtDrawable = drawableBuilder.buildCheckedDrawable(resourceId, checkedResourceId, uncheckedResourceId);

        return performTintOnDrawable(builtDrawable, getColorStateList(resourceId));
    }

    public Drawable buildPressedDrawable(
        @DrawableRes int resourceId,
        @DrawableRes int pressedResourceId) {
        Drawable builtDrawable = drawableBuilder.buildPressedDrawable(resourceId, pressedResourceId);

        return performTintOnDrawable(builtDrawable, getColorStateList(resourceId));
    }

    public Drawable buildDisabledDrawable(@DrawableRes int resourceId,
                                          @DrawableRes int disabledResourceId) {
        Drawable builtDrawable = drawableBuilder.buildDisabledDrawable(resourceId, disabledResourceId);

        return performTintOnDrawable(builtDrawable, getColorStateList(resourceId));
    }

    /**
     * DrawableCompat.wrap yields the drawable that receives the tint, so callers must use the
     * returned object rather than the one passed in.
     */
    private Drawable performTintOnDrawable(Drawable drawable, ColorStateList colorStateList) {
        // Wrap the drawable and tint it
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrapDrawable, colorStateList);

        return wrapDrawable;
    }

    @Nullable
    private ColorStateList getColorStateList(@DrawableRes int resourceId) {
        // The entry name drops package and type, so R.drawable.ic_play gives "ic_play"; an id that
        // does not resolve makes getResourceEntryName throw Resources.NotFoundException.
        String entryName = context.getResources().getResourceEntryName(resourceId);
        return uicLayoutInflaterFactory.getForegroundColor(entryName);
    }
}
