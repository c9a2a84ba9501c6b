/*
 * Builds an Actions value from a JSON object. The "primary" action is resolved by asking each
 * action parser whether it recognises the JSON. The optional "secondary" array is handed entry by
 * entry to the call-to-action parser. A primary action that is missing or unrecognised fails the
 * whole parse. A secondary entry that fails only drops that entry.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Actions;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ActionsApiAdapterV5 implements ActionsApiAdapter {
    /**
     * Copies the given adapters into this adapter's own set, so later changes to the caller's set
     * do not change which parsers are consulted.
     */
    private final Set<ActionApiAdapter> mActionApiAdapters = Sets.newHashSet();
    private final CallToActionApiAdapter mCallToActionApiAdapter;

    public ActionsApiAdapterV5(final Set<ActionApiAdapter> actionApiAdapters, final CallToActionApiAdapter callToActionApiAdapter) {
        this.mActionApiAdapters.addAll(actionApiAdapters);
        this.mCallToActionApiAdapter = callToActionApiAdapter;
    }

    @Override
    public Actions fromJson(JSONObject json) throws JSONException {
        // getJSONObject throws if "primary" is missing, so there is no Actions without a primary
        // action.
        JSONObject primaryActionJson = json.getJSONObject(KEY_PRIMARY);
        Action primaryAction = parseAction(primaryActionJson);
        if (primaryAction == null) {
            throw new JSONException("No apiAdapter available to parse: " + primaryActionJson.toString());
        }
        JSONArray secondaryCtaJsonArray = json.optJSONArray(KEY_SECONDARY);
        List<CallToAction> secondaries = Lists.newArrayList();
        if (secondaryCtaJsonArray != null) {
            for (int i = 0; i < secondaryCtaJsonArray.length(); i++) {
                // This read is outside the try, so a secondary entry that is not an object fails
                // the whole call. Only errors inside the call-to-action parser are skipped.
                JSONObject currentJson = secondaryCtaJsonArray.getJSONObject(i);
                try {
                    // A secondary whose action no parser recognises still parses, with a null
                    // action, because the call-to-action parser does not reject that case.
                    CallToAction currentCta = mCallToActionApiAdapter.fromJson(currentJson);
                    secondaries.add(currentCta);
                } catch (JSONException e) {
                    Timber.w(e, "failed to parse CTA");
                }
            }

        }
        return new Actions(primaryAction, secondaries);
    }

    @Override
    public Actions fromString(String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }

    @Nullable
    protected Action parseAction(final JSONObject json) throws JSONException {
        // The first adapter in HashSet order that claims the JSON is used. Its JSONException
        // propagates, and no other adapter is tried.
        for (ActionApiAdapter a : mActionApiAdapters) {
            if (a.hasKnowledgeOf(json)) {
                return a.fromJson(json);
            }
        }
        //no adapter recognizes the requested type
        return null;
    }
}
