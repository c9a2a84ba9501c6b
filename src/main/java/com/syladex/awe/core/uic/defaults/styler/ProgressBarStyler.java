/*
 * Tints any ProgressBar's indeterminate drawable with the default color of the foreground color
 * list that UicColorUtils picks for the config.
 */
package com.syladex.awe.core.uic.defaults.styler;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;

import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;
import com.syladex.awe.core.uic.utils.UicColorUtils;

public class ProgressBarStyler extends ResourceUicViewStyler {

    @Override
    public boolean isApplicable(@NonNull View view, @NonNull String uicId) {
        // The match is by runtime type, so every ProgressBar subclass qualifies and the uicId is
        // ignored.
        return view instanceof ProgressBar;
    }

    @Override
    public void applyStyles(@NonNull View view, @NonNull UicConfig uicConfig,
                            @NonNull UicAndroidColorFactory colorFactory,
                            @NonNull CustomTypeFaceFactory typeFaceFactory) {
        ColorStateList progressColor = UicColorUtils.getRightForegroundColor(colorFactory, uicConfig);
        ProgressBar progressBar = (ProgressBar) view;
        // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the tint. Only
        // the indeterminate drawable is changed here.
        progressBar.getIndeterminateDrawable().setColorFilter(
                progressColor.getDefaultColor(), PorterDuff.Mode.SRC_IN);
    }
}
