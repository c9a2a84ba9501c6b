/*
 * Reads endpoint paths through the shared enum-keyed JSON base, which receives the
 * name-to-EndpointPath map. Only string values count as compatible, and each one is passed on with
 * every slash removed.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.deserializer.EnumJsonObjectApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.EndpointPath;
import com.syladex.awe.atc.v5.legacy.model.util.EnumMap;

import java.util.Map;

public class EndpointPathApiAdapter extends EnumJsonObjectApiAdapter<EndpointPath, String> {

    public EndpointPathApiAdapter(Map<String, EndpointPath> endpointPaths) {
        super(endpointPaths);
    }

    @Override
    public boolean isCompatibleType(Object object) {
        return object instanceof String;
    }

    /**
     * Example: "/api/v1/" becomes "apiv1", so inner separators are lost as well, not only the
     * leading and trailing ones.
     */
    @Override
    public void onMap(String key, String value, EnumMap<EndpointPath, String> enumMap) {
        // Strip all slashes
        super.onMap(key, value.replace("/", ""), enumMap);
    }
}
