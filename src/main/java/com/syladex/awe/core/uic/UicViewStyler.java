package com.syladex.awe.core.uic;

import android.support.annotation.NonNull;
import android.view.View;

import com.syladex.awe.core.uic.model.aggregated.UicConfig;

/**
 * Shared contract for stylers. The subtypes add an isApplicable check keyed by class name or by
 * resource id.
 */
public interface UicViewStyler {

    /**
     * Applies a UicConfig which was resolved for a given view.
     * The styler should attempt to internally and independently determine if the uicConfig is appropriate for the view.
     *
     * @param targetView      android view instance
     * @param uicConfig       model object representing config relevant to current view
     * @param colorFactory    factory for color state lists and drawables
     * @param typeFaceFactory factory for typefaces
     */
    public void applyStyles(@NonNull View targetView,
                            @NonNull UicConfig uicConfig,
                            @NonNull UicAndroidColorFactory colorFactory,
                            @NonNull CustomTypeFaceFactory typeFaceFactory);

    /*
     * Implements a basic scheme for generating the appropriate uic identifier for a given view
     */
    @NonNull
    public String getUicId(@NonNull View view, @NonNull String viewId);

}
