package com.syladex.awe.core.uic;

import android.support.annotation.NonNull;

import com.syladex.awe.core.uic.model.aggregated.UicConfigImmutableMap;
import com.syladex.awe.core.uic.model.json.UicJson;

/**
 * Maps the raw json data model type to the aggregated config map used within the app.
 */
public interface UicConfigMapper {

    /**
     * Takes a complete raw model and always returns a complete, non-null map.
     */
    @NonNull
    public UicConfigImmutableMap map(@NonNull UicJson uicJson);
}
