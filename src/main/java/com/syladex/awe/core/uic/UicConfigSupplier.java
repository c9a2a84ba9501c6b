package com.syladex.awe.core.uic;

import android.support.annotation.NonNull;

import com.syladex.awe.core.uic.model.aggregated.UicConfigImmutableMap;

/**
 * UicConfigSupplier allows for on-demand access to a {@link UicConfigImmutableMap} within the application.
 */
public interface UicConfigSupplier {
    /**
     * @return the most up to date UicConfigImmutableMap.
     */
    @NonNull
    public UicConfigImmutableMap get();

}
