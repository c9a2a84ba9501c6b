/*
 * Paints the contextual action bar background with two colors from the UI config. applyStyles
 * matches views whose class name contains ActionBarContextView, takes the default color of the
 * foreground and background lists, and builds a layered drawable in which the background rectangle
 * covers all but a thin strip, leaving the foreground visible as a line along the bottom edge.
 */
package com.torlator.awe.uic;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.torlator.awe.R;
import com.syladex.awe.core.uic.ClassNameBasedUicViewStyler;
import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;
import com.syladex.awe.core.uic.utils.UicColorUtils;

/**
 * Position colors of foreground/background for the Contextual Action Bar.
 */
public class ContextualActionBarStyler implements ClassNameBasedUicViewStyler {
    @Override
    public boolean isApplicable(@NonNull View view, @NonNull String className) {
        return className.contains("ActionBarContextView");
    }

    @Override
    public void applyStyles(@NonNull View view, @NonNull UicConfig uicConfig, @NonNull UicAndroidColorFactory colorFactory, @NonNull CustomTypeFaceFactory customFontFactory) {
        ColorStateList foregroundColorList = UicColorUtils.getRightForegroundColor(colorFactory, uicConfig);
        ColorStateList backgroundColorList = colorFactory.createBackgroundColor(uicConfig.style());

        // Only each list's default color is used, so state-specific colors in the lists have no
        // effect here.
        view.setBackground(createCabBackgroundDrawable(view.getResources(), foregroundColorList.getDefaultColor(), backgroundColorList.getDefaultColor()));
    }

    @NonNull
    protected Drawable createCabBackgroundDrawable(@NonNull Resources resources, @ColorInt int foregroundColor, @ColorInt int backgroundColor) {
        int bottomLineHeightPx = resources.getDimensionPixelSize(R.dimen.awe_watchlist_cabbottomline_height);

        ShapeDrawable topDrawable = new ShapeDrawable(new RectShape());
        topDrawable.getPaint().setColor(foregroundColor);

        ShapeDrawable bottomDrawable = new ShapeDrawable(new RectShape());
        bottomDrawable.getPaint().setColor(backgroundColor);

        LayerDrawable layerDrawable = new LayerDrawable(new ShapeDrawable[]{topDrawable, bottomDrawable});
        // Layer 0 (foreground) is pushed down by the line height and layer 1 (background) is
        // lifted up by it and drawn on top; with a 4px line on a 56px bar the background covers 0
        // to 52, leaving only 52 to 56 of the foreground visible.
        layerDrawable.setLayerInset(0, 0, bottomLineHeightPx, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, bottomLineHeightPx);
        return layerDrawable;
    }

    @NonNull
    @Override
    public String getUicId(@NonNull View view, @NonNull String className) {
        return "awe_contextual_action_bar_background";
    }
}
