/*
 * Root of the BOS config model. It is an immutable value holding one nullable list of versioned
 * entries per service, plus a factory for the Gson adapter. That adapter reads and writes the JSON
 * keys anvato, adobepass, chromecast and linear.
 */
package com.syladex.awe.atc.v5.model.bos.config;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.bos.adobepass.AdobepassBosDataV1;
import com.syladex.awe.atc.v5.model.bos.anvato.AnvatoBosDataV1;
import com.syladex.awe.atc.v5.model.bos.chromecast.ChromecastDataV1;
import com.syladex.awe.atc.v5.model.bos.linear.LinearDataV1;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class BosConfig {

    @Nullable
    public abstract List<AnvatoBosDataV1> anvato();

    @Nullable
    public abstract List<AdobepassBosDataV1> adobepass();

    @Nullable
    public abstract List<ChromecastDataV1> chromecast();

    @Nullable
    public abstract List<LinearDataV1> linear();

    /**
     * Each call returns a new adapter with every list default null. Entries inside the lists are
     * parsed by whatever adapters the given Gson supplies for each entry type.
     */
    @NonNull
    public static TypeAdapter<BosConfig> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_BosConfig.GsonTypeAdapter(gson);
    }
}
