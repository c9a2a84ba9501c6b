/*
 * Contract for parsing an Actions bundle with a required primary action and secondary calls to
 * action.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Actions;

import org.json.JSONObject;

public interface ActionsApiAdapter extends ApiAdapter<JSONObject, Actions> {
    public static final String KEY_PRIMARY = "primary";

    public static final String KEY_SECONDARY = "secondary";
}
