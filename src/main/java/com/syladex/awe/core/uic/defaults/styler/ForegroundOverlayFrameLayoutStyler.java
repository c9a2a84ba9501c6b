/*
 * Styles ForegroundOverlayFrameLayout views by setting their foreground, not their background, to
 * the drawable the color factory builds from the config's style.
 */
package com.syladex.awe.core.uic.defaults.styler;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;
import com.syladex.awe.core.uic.styleable.ForegroundOverlayFrameLayout;

public class ForegroundOverlayFrameLayoutStyler extends ResourceUicViewStyler {

    @Override
    public boolean isApplicable(@NonNull View view, @NonNull String uicId) {
        // Applicability depends only on the view's runtime type, and the uicId is ignored.
        return view instanceof ForegroundOverlayFrameLayout;
    }

    @Override
    public void applyStyles(@NonNull View view, @NonNull UicConfig uicConfig,
                            @NonNull UicAndroidColorFactory colorFactory,
                            @NonNull CustomTypeFaceFactory typeFaceFactory) {
        // A view that is not a FrameLayout throws ClassCastException here.
        FrameLayout layout = (FrameLayout) view;
        layout.setForeground(colorFactory.createBackgroundDrawable(uicConfig.style()));
    }
}
