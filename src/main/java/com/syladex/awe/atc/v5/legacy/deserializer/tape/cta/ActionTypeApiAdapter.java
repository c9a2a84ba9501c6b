/*
 * Contract for reading an ActionType from JSON, using the "type" field.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.ActionType;

import org.json.JSONObject;

public interface ActionTypeApiAdapter extends ApiAdapter<JSONObject, ActionType> {
    public static final String KEY_TYPE = "type";
}
