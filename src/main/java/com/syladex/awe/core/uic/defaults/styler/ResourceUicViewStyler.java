/*
 * Base for the stylers here: it returns the given UIC string unchanged as the ID, leaving
 * applicability and styling to subclasses.
 */
package com.syladex.awe.core.uic.defaults.styler;

import android.support.annotation.NonNull;
import android.view.View;

import com.syladex.awe.core.uic.ClassNameBasedUicViewStyler;

public abstract class ResourceUicViewStyler implements ClassNameBasedUicViewStyler {

    @Override
    @NonNull
    public String getUicId(@NonNull View view, @NonNull String uic) {
        return uic;
    }
}
