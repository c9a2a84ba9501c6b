/*
 * Accepts every view and replaces its background with the drawable the color factory builds from
 * the config's style.
 */
package com.syladex.awe.core.uic.defaults.styler;

import android.support.annotation.NonNull;
import android.view.View;

import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;

public class GenericViewStyler extends ResourceUicViewStyler {

    @Override
    public void applyStyles(@NonNull View view, @NonNull UicConfig uicConfig,
                            @NonNull UicAndroidColorFactory colorFactory,
                            @NonNull CustomTypeFaceFactory typeFaceFactory) {
        view.setBackground(colorFactory.createBackgroundDrawable(uicConfig.style()));
    }

    @Override
    public boolean isApplicable(@NonNull View view, @NonNull String uicId) {
        // This is true for any view and UIC ID, so this styler matches everything it is asked
        // about.
        return true;
    }
}
