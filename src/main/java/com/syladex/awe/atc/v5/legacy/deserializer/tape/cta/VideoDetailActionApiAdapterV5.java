/*
 * Parses actions whose "type" is exactly "videoDetail" into a VideoDetailAction. The action is
 * built from the "assetID" inside "arguments". A missing arguments object or asset id throws
 * JSONException.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.VideoDetailAction;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailActionApiAdapterV5 implements ActionApiAdapter {
    @Override
    public Action fromJson(final JSONObject json) throws JSONException {
        JSONObject argumentsObject = json.getJSONObject(KEY_ARGS);
        return new VideoDetailAction(argumentsObject.getString("assetID"));
    }

    @Override
    public Action fromString(final String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }

    @Override
    public boolean hasKnowledgeOf(final JSONObject json) {
        boolean ret = false;
        try {
            // Case-sensitive match on the outer "type". A missing field is caught and reported as
            // not recognised.
            ret = json.getString(KEY_TYPE).equals("videoDetail");
        } catch (JSONException e) {
            //missing type: not handled by this adapter
        }
        return ret;
    }
}
