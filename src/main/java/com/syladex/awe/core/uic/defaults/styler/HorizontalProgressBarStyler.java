/*
 * Colors a StyledHorizontalProgressBar from the config's style. Its background part gets the
 * default color of the background color list, and its progress part gets the default color of the
 * foreground color list. Only the default colors are passed on, so any per-state colors in the
 * lists are dropped.
 */
package com.syladex.awe.core.uic.defaults.styler;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.view.View;

import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;
import com.syladex.awe.core.uic.styleable.StyledHorizontalProgressBar;

public class HorizontalProgressBarStyler extends ResourceUicViewStyler {

    @Override
    public boolean isApplicable(@NonNull View view, @NonNull String uicId) {
        return view instanceof StyledHorizontalProgressBar;
    }

    @Override
    public void applyStyles(@NonNull View view, @NonNull UicConfig uicConfig,
                            @NonNull UicAndroidColorFactory colorFactory,
                            @NonNull CustomTypeFaceFactory typeFaceFactory) {

        StyledHorizontalProgressBar progressBar = (StyledHorizontalProgressBar) view;

        // This calls createForegroundColor directly rather than going through
        // UicColorUtils.getRightForegroundColor as ProgressBarStyler does.
        ColorStateList progressColor = colorFactory.createForegroundColor(uicConfig.style());
        int bgColor = colorFactory.createBackgroundColor(uicConfig.style()).getDefaultColor();

        progressBar.setBackgroundViewColor(bgColor);
        progressBar.setProgressViewColor(progressColor.getDefaultColor());
    }
}
