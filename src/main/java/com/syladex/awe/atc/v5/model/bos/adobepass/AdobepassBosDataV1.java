/*
 * Makes the Adobe Pass server configs the payload of the version-data base type. data() is
 * declared non-null, so the generated constructor rejects a missing payload.
 */
package com.syladex.awe.atc.v5.model.bos.adobepass;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.bos.config.BosVersionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Versioned wrapper around the Adobe Pass server configs {@link AdobepassBosConfigV1}.
 */

@AutoValue
public abstract class AdobepassBosDataV1 extends BosVersionData<AdobepassBosConfigV1> {

    @NonNull
    @Override
    public abstract AdobepassBosConfigV1 data();

    /**
     * Each call returns a new generated adapter, which looks up the nested config adapter from the
     * given Gson.
     */
    @NonNull
    public static TypeAdapter<AdobepassBosDataV1> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_AdobepassBosDataV1.GsonTypeAdapter(gson);
    }
}
