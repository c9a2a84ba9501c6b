/*
 * Dispatches a grid asset object to the first injected adapter whose hasKnowledgeOf accepts it,
 * and throws JSONException when none does. The adapters are copied into an internal set at
 * construction time.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.collect.Sets;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class GridAssetApiAdapterV5 implements GridAssetApiAdapter {
    /**
     * A private HashSet filled by addAll, so later changes to the caller's set do not alter which
     * adapters are consulted.
     */
    private final Set<CheckedApiAdapter<JSONObject, ? extends GridAsset>> mGridAssetApiAdapters =
            Sets.newHashSet();

    //
    // Construction
    //

    public GridAssetApiAdapterV5(Set<CheckedApiAdapter<JSONObject, ? extends GridAsset>> gridAssetApiAdapters) {
        mGridAssetApiAdapters.addAll(gridAssetApiAdapters);
    }

    //
    // GridAssetApiAdapter Implementation
    //

    @Override
    public GridAsset fromJson(JSONObject json) throws JSONException {
        // HashSet iteration order is unspecified, so if several adapters accept the same JSON,
        // which one parses it is not fixed.
        for (CheckedApiAdapter<JSONObject, ? extends GridAsset> adapter : mGridAssetApiAdapters) {
            if (adapter.hasKnowledgeOf(json)) {
                return adapter.fromJson(json);
            }
        }

        // Reached when no adapter accepts the object, including when the adapter set is empty.
        throw new JSONException("Could not parse " + GridAsset.class.getSimpleName() + " from JSON.");
    }

    @Override
    public GridAsset fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }
}
