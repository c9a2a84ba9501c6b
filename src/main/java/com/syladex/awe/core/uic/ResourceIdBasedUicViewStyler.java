package com.syladex.awe.core.uic;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A styler chosen by the view's xml resource id rather than by its class name.
 */
public interface ResourceIdBasedUicViewStyler extends UicViewStyler {
    /**
     * Returns true if item can be styled with this strategy
     *
     * @param qualifiedName the xml resource id of the current view
     */
    boolean isApplicable(@NonNull View view, @NonNull String qualifiedName);


}
