package com.syladex.awe.core.uic;

import android.support.annotation.NonNull;

import com.syladex.awe.core.uic.model.json.UicJson;

/**
 * Returns the raw {@link UicJson} data model type for the app.
 * Objects returned by {@link UicJsonFetcher} are not necessarily prepared for direct use on the client using the returned
 * {@link UicJson} object.
 */
public interface UicJsonFetcher {
    /**
     * May throw any exception, so callers must handle read and parse failures.
     */
    @NonNull
    UicJson fetch() throws Exception;
}
