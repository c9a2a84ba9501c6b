package com.syladex.awe.core.uic;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A styler chosen by the class name of the view rather than by its resource id.
 */
public interface ClassNameBasedUicViewStyler extends UicViewStyler {

    /**
     * Returns true if item can be styled with this strategy
     *
     * @param className - the fully qualified class name of the component being styled
     */
    boolean isApplicable(@NonNull View view, @NonNull String className);


}
