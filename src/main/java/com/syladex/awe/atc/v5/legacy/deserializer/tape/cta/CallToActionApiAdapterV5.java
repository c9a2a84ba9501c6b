/*
 * Builds a CallToAction from its required "title" string and "action" object. The action is
 * resolved by the first held action parser that recognises it. If no parser claims the action, the
 * result carries a null action rather than failing. A matching parser's JSONException propagates
 * to the caller.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;
import com.google.common.collect.Sets;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CallToActionApiAdapterV5 implements CallToActionApiAdapter {
    /**
     * Holds its own copy of the given set, so later changes to the caller's set have no effect
     * here.
     */
    private final Set<ActionApiAdapter> mActionApiAdapters = Sets.newHashSet();

    public CallToActionApiAdapterV5(final Set<ActionApiAdapter> actionApiAdapters) {
        mActionApiAdapters.addAll(actionApiAdapters);
    }

    @Override
    public CallToAction fromJson(JSONObject json) throws JSONException {
        String title = json.getString(CallToActionApiAdapter.KEY_TITLE_STRING);
        JSONObject actionJson = json.getJSONObject(KEY_ACTION_OBJECT);
        Action action = null;
        // Iteration follows HashSet order, so when several parsers claim the same JSON, which one
        // wins is not fixed by insertion order.
        for (ActionApiAdapter a : mActionApiAdapters) {
            if (a.hasKnowledgeOf(actionJson)) {
                action = a.fromJson(actionJson);
                break;
            }
        }
        return new CallToAction(title, action);
    }

    @Override
    public CallToAction fromString(final String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }
}
