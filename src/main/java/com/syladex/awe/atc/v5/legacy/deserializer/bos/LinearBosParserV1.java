/*
 * Reads version 1 of the "linear" config section into a URL, rating, container title, asset id and
 * auth flag. Every key is required, so any absence throws JSONException. The class implements the
 * raw parser type, so parse is typed as plain BosConfig.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.bos;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.bos.BosConfig;
import com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1;

import org.json.JSONException;
import org.json.JSONObject;

public class LinearBosParserV1 implements BosConfigParser{
    @NonNull
    @Override
    public BosConfig parse(@NonNull JSONObject data) throws JSONException {
        String url = data.getString("linearUrl");
        String rating = data.getString("linearRating");
        String title = data.getString("containerTitle");
        String id = data.getString("assetId");
        boolean requiresAuth = data.getBoolean("requiresAuth");
        return new LinearBosConfigV1(url, rating, title, id, requiresAuth);
    }

    @Override
    public String name() {
        return "linear";
    }

    @Override
    public int version() {
        return 1;
    }
}
