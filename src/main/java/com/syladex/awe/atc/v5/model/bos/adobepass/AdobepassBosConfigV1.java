/*
 * Declares the stage and prod server configs of a versioned item as nullable accessors, for the
 * generated value class. typeAdapter exposes the Gson adapter that reads and writes the JSON form.
 */
package com.syladex.awe.atc.v5.model.bos.adobepass;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.bos.config.BosItemConfig;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AdobepassBosConfigV1 extends BosItemConfig {

    @Nullable
    public abstract AdobepassServerConfig stage();

    @Nullable
    public abstract AdobepassServerConfig prod();


    @NonNull
    public static TypeAdapter<AdobepassBosConfigV1> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_AdobepassBosConfigV1.GsonTypeAdapter(gson);
    }
}
