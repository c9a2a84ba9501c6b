/*
 * Narrows BosVersionData to a Chromecast payload and gives a factory for the Gson adapter of the
 * versioned entry.
 */
package com.syladex.awe.atc.v5.model.bos.chromecast;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.bos.config.BosVersionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ChromecastDataV1 extends BosVersionData<ChromecastBosConfigV1> {

    /**
     * Overridden to fix the payload type. The implementing class rejects null at construction.
     */
    @NonNull
    @Override
    public abstract ChromecastBosConfigV1 data();

    @NonNull
    public static TypeAdapter<ChromecastDataV1> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_ChromecastDataV1.GsonTypeAdapter(gson);
    }
}
