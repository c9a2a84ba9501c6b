/*
 * Declares how drawable resource ids become non-null Drawables, either one at a time or combined
 * into state-dependent drawables for checked, pressed and disabled looks.
 */
package com.syladex.awe.core.uic;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

/**
 * A factory for preparing {@link Drawable} resources.
 */
public interface DrawableBuilder {
    @NonNull
    Drawable getDrawable(@DrawableRes int drawableResourceId);

    /**
     * The third id is the drawable for checkable views; DefaultDrawableBuilder treats 0 there as
     * no such drawable.
     */
    @NonNull
    Drawable buildCheckedDrawable(@DrawableRes int checkable,
                                  @DrawableRes int checked,
                                  @DrawableRes int defaultDrawable);

    @NonNull
    Drawable buildPressedDrawable(@DrawableRes int normalDrawableResourceId,
                                  @DrawableRes int pressedDrawableResourceId);

    @NonNull
    Drawable buildDisabledDrawable(@DrawableRes int normalDrawableResourceId,
                                   @DrawableRes int disabledDrawableResourceId);

}
