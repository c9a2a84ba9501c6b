/*
 * Parses actions whose "type" is exactly "web" into a WebAction. The action is built from the
 * "url" string inside "arguments". A missing arguments object or url throws JSONException.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.WebAction;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActionApiAdapterV5 implements ActionApiAdapter {
    @Override
    public Action fromJson(final JSONObject json) throws JSONException {
        JSONObject argumentsObject = json.getJSONObject(KEY_ARGS);
        return new WebAction(argumentsObject.getString("url"));
    }

    @Override
    public Action fromString(final String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }

    @Override
    public boolean hasKnowledgeOf(final JSONObject json) {
        boolean ret = false;
        try {
            // Case-sensitive comparison. A missing "type" is treated as not recognised instead of
            // as an error.
            ret = json.getString(KEY_TYPE).equals("web");
        } catch (JSONException e) {
            //missing type: not handled by this adapter
        }
        return ret;
    }
}
