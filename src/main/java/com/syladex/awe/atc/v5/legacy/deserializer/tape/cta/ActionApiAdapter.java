/*
 * Contract for action parsers. Each implementation also answers whether it recognises a given
 * action JSON, judged by its "type" and "arguments" fields.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;

import org.json.JSONObject;

public interface ActionApiAdapter extends CheckedApiAdapter<JSONObject, Action> {

    public static final String KEY_TYPE = "type";

    public static final String KEY_ARGS = "arguments";

}
