/*
 * Parses one configuration section. name and version are the keys BosApiAdapterV5 matches before
 * calling parse on that entry's data object.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.bos;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.bos.BosConfig;

import org.json.JSONException;
import org.json.JSONObject;

public interface BosConfigParser<T extends BosConfig> {

    String name();

    int version();

    @NonNull
    T parse(@NonNull JSONObject data) throws JSONException;
}
