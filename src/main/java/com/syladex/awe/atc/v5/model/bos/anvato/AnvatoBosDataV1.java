/*
 * Pairs a version number with an AnvatoBosConfigV1 payload by extending BosVersionData with that
 * type.
 */
package com.syladex.awe.atc.v5.model.bos.anvato;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.bos.config.BosVersionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Wrapper for Anvato data, including version information.
 */
@AutoValue
public abstract class AnvatoBosDataV1 extends BosVersionData<AnvatoBosConfigV1> {

    @NonNull
    public static TypeAdapter<AnvatoBosDataV1> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_AnvatoBosDataV1.GsonTypeAdapter(gson);
    }

    /**
     * The override narrows data() to NonNull. The value class constructor throws when data is
     * null, so every built instance keeps this.
     */
    @NonNull
    @Override
    public abstract AnvatoBosConfigV1 data();

}
