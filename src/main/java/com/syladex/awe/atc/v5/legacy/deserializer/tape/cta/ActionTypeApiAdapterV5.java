/*
 * Implements the action-type contract; both fromJson and fromString return null whatever the
 * input.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.syladex.awe.atc.v5.legacy.model.tape.cta.ActionType;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionTypeApiAdapterV5 implements ActionTypeApiAdapter {
    @Override
    public ActionType fromJson(JSONObject json) throws JSONException {
        return null;
    }

    @Override
    public ActionType fromString(String jsonString) throws JSONException {
        return null;
    }
}
