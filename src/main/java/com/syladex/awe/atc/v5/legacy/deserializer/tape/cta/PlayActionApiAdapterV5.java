/*
 * Parses actions whose "type" is exactly "play" into a PlayAction. The action is built from the
 * "assetID" string inside the "arguments" object. A missing arguments object or asset id throws
 * JSONException.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.PlayAction;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayActionApiAdapterV5 implements ActionApiAdapter {
    @Override
    public Action fromJson(JSONObject json) throws JSONException {
        JSONObject argumentsObject = json.getJSONObject(ActionApiAdapter.KEY_ARGS);
        return new PlayAction(argumentsObject.getString("assetID"));
    }

    @Override
    public Action fromString(String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }

    @Override
    public boolean hasKnowledgeOf(JSONObject json) {
        boolean ret = false;
        try {
            // Comparison is case-sensitive, and a missing "type" leaves the result false.
            ret = json.getString(KEY_TYPE).equals("play");
        } catch (JSONException e) {
            //missing type: not handled by this adapter
        }
        return ret;
    }
}
