/*
 * Reads an ad asset from JSON. fromString parses the text and hands the object to fromJson.
 * fromJson fills an AdBuilder with the asset ID and expiration date, then lets the injected
 * parameter adapters claim the nested adParameters object. Callers can use hasKnowledgeOf to check
 * that an object's type is "ad" before asking for a conversion.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config.ad;

import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.asset.builder.AdBuilder;
import com.google.common.collect.Sets;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AdApiAdapterV5 implements AdApiAdapter {
    /**
     * Holds the adapters copied from the constructor's set. HashSet iteration order is
     * unspecified, so if several adapters accept the same parameters, the one used is not fixed.
     */
    private final Set<AdParametersApiAdapter> mAdParametersApiAdapters = Sets.newHashSet();

    public AdApiAdapterV5(Set<AdParametersApiAdapter> adParametersApiAdapters) {
        mAdParametersApiAdapters.addAll(adParametersApiAdapters);
    }

    @Override
    public boolean hasKnowledgeOf(JSONObject json) {
        try {
            // A missing type field makes getString throw; that is reported as false instead of
            // propagating.
            return json.getString("type").equals("ad");
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public Ad fromString(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return fromJson(jsonObject);
    }


    @Override
    public Ad fromJson(JSONObject json) throws JSONException {
        AdBuilder adBuilder = new AdBuilder();
        // assetID and expirationDate are required: if either is missing or unreadable, fromJson
        // throws before any Ad is built.
        adBuilder.setAssetID(json.getString("assetID"));
        adBuilder.setExpirationDate(json.getLong("expirationDate"));
        // Errors here are only logged, whether from reading adParameters or from the chosen
        // adapter. The Ad is still built, just without parameters; the same happens when no
        // adapter recognizes them.
        try {
            final JSONObject adParameters = json.getJSONObject("adParameters");
            // The first adapter that recognizes the parameters wins
            for (AdParametersApiAdapter adapter : mAdParametersApiAdapters) {
                if (adapter.hasKnowledgeOf(adParameters)) {
                    adBuilder.setAdParameters(adapter.fromJson(adParameters));
                    break;
                }
            }
        } catch (JSONException e) {
            Timber.w(e, e.getMessage());
        }

        return adBuilder.build();
    }
}
