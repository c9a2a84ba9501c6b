/*
 * Reads the urls object through the shared enum-keyed base, keyed by Url, counting only string
 * values as compatible. Unlike endpoint paths, values are passed on unchanged.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.deserializer.EnumJsonObjectApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.Url;

import java.util.Map;

public class UrlApiAdapter extends EnumJsonObjectApiAdapter<Url, String> {

    public UrlApiAdapter(Map<String, Url> urls) {
        super(urls);
    }

    @Override
    public boolean isCompatibleType(Object object) {
        return object instanceof String;
    }
}
