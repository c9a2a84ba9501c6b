/*
 * Paints a top-to-bottom two-color gradient as the background of views whose UIC ID is one of a
 * fixed set of class names. applyStyles reads the NORMAL state of the config's style. It takes
 * that state's foreground color, compat or regular as the config chooses, for the top and its
 * background color for the bottom. newGradientDrawable then turns each hex value into a color int.
 */
package com.syladex.awe.core.uic.defaults.styler;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.model.aggregated.UicColor;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;
import com.syladex.awe.core.uic.model.aggregated.UicState;
import com.syladex.awe.core.uic.model.aggregated.UicStateId;
import com.syladex.awe.core.uic.styleable.StyleableGradientConstraintLayout;
import com.syladex.awe.core.uic.styleable.StyleableGradientFrameLayout;
import com.syladex.awe.core.uic.styleable.StyleableGradientLinearLayout;
import com.syladex.awe.core.uic.styleable.StyleableGradientRelativeLayout;
import com.syladex.awe.core.uic.styleable.StyleableGradientView;
import com.google.common.collect.Sets;

import java.util.Set;

import timber.log.Timber;

public class GradientViewStyler extends ResourceUicViewStyler {

    /**
     * These names are matched against the uicId string, not the view's class, so a view qualifies
     * only when its UIC ID equals one of these fully qualified class names.
     */
    private static final Set<String> KNOWN_VIEW_NAMES = Sets.newHashSet(
            StyleableGradientView.class.getCanonicalName(),
            StyleableGradientLinearLayout.class.getCanonicalName(),
            StyleableGradientFrameLayout.class.getCanonicalName(),
            StyleableGradientRelativeLayout.class.getCanonicalName(),
            StyleableGradientConstraintLayout.class.getCanonicalName(),
            Toolbar.class.getCanonicalName()
    );


    @Override
    public boolean isApplicable(@NonNull View view, @NonNull String uicId) {
        return KNOWN_VIEW_NAMES.contains(uicId);
    }

    @Override
    public void applyStyles(@NonNull View view, @NonNull UicConfig uicConfig,
                            @NonNull UicAndroidColorFactory colorFactory,
                            @NonNull CustomTypeFaceFactory typeFaceFactory) {
        UicState normalUicState = uicConfig.style().getStateMap().get(UicStateId.NORMAL);
        // Without a NORMAL state there are no colors to use, so the view's existing background is
        // left untouched.
        if (normalUicState == null) {
            Timber.d("[applyGradientViewStyles] could not find NORMAL state for UIC ID: %s", uicConfig.uicId());
            return;
        }

        // The gradient starts at the compat or regular foreground color, depending on the config
        UicColor fromColor = uicConfig.useCompatColor() ?
                normalUicState.foregroundCompatColor() : normalUicState.foregroundColor();
        // The bottom of the gradient is the NORMAL background color. Either end may be null, and a
        // null end renders as transparent.
        UicColor toColor = normalUicState.backgroundColor();


        GradientDrawable gradientDrawable = newGradientDrawable(fromColor, toColor);
        view.setBackground(gradientDrawable);
    }

    /**
     * Create a vertical gradient {@link GradientDrawable} with provided colors.
     *
     * @param from from color to set, null for transparent
     * @param to   to color to set, null for transparent
     * @return the corresponding {@link GradientDrawable} instance
     */
    @NonNull
    protected GradientDrawable newGradientDrawable(@Nullable UicColor from, @Nullable UicColor to) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for others. For example, a from value of "#FF0000" with a null
        // to value gives red fading down to transparent.
        int fromColorInt = (from != null) ? Color.parseColor(from.hexValue()) : Color.TRANSPARENT;
        int toColorInt = (to != null) ? Color.parseColor(to.hexValue()) : Color.TRANSPARENT;
        return new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{fromColorInt, toColorInt}
                );
    }
}
