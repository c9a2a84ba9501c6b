/*
 * Reads version 1 of the "chromecast" config section into an enabled flag, a receiver id and a
 * default content type.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.bos;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1;

import org.json.JSONException;
import org.json.JSONObject;

public class ChromecastBosParserV1 implements BosConfigParser<ChromecastBosConfigV1> {
    @NonNull
    @Override
    public ChromecastBosConfigV1 parse(@NonNull JSONObject data) throws JSONException {
        // A missing flag means disabled and missing strings become empty, so absent fields never
        // make parse throw.
        boolean enabled = data.optBoolean("enabled");
        String receiverId = data.optString("receiverid");
        String defaultContentType = data.optString("defaultContentType");
        return new ChromecastBosConfigV1(enabled, receiverId, defaultContentType);
    }

    @Override
    public String name() {
        return "chromecast";
    }

    @Override
    public int version() {
        return 1;
    }
}
