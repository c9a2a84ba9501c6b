/*
 * Deserializes a JSON object into whichever BaseContainer subtype one of its registered
 * ContainerApiAdapters claims. hasKnowledgeOf and fromJson walk the same adapter set and ask each
 * adapter in turn. fromString parses the text and then follows the fromJson path.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.google.common.collect.Sets;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseContainerApiAdapterV5 implements BaseContainerApiAdapter {

    private final Set<ContainerApiAdapter<? extends BaseContainer>> mContainerApiAdapters;

    /**
     * Copies the given adapters into a private HashSet, so later changes to the caller's set are
     * not seen; a null argument fails in addAll. If two adapters claim the same response, the one
     * used is whichever the HashSet yields first.
     */
    public BaseContainerApiAdapterV5(Set<ContainerApiAdapter<? extends BaseContainer>> apiAdapters) {
        mContainerApiAdapters = Sets.newHashSet();
        mContainerApiAdapters.addAll(apiAdapters);
    }

    @Override
    public boolean hasKnowledgeOf(JSONObject response) {
        for (ContainerApiAdapter<? extends BaseContainer> adapter : mContainerApiAdapters) {
            if (adapter.hasKnowledgeOf(response)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public BaseContainer fromJson(JSONObject response) throws JSONException {
        for (ContainerApiAdapter<? extends BaseContainer> adapter : mContainerApiAdapters) {
            if (adapter.hasKnowledgeOf(response)) {
                // Returns the first claiming adapter's result. Any JSONException it throws
                // propagates rather than falling through to the next adapter.
                return adapter.fromJson(response);
            }
        }

        // Reached when no adapter claims the response, including when the set is empty.
        throw new JSONException("returned response in not a container: " + response);
    }

    @Override
    public BaseContainer fromString(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        return fromJson(jsonObject);
    }

}
