/*
 * Contract for parsing a titled call to action from JSON, using the "title" and "action" fields.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;

import org.json.JSONObject;

public interface CallToActionApiAdapter extends ApiAdapter<JSONObject, CallToAction> {

    public static final String KEY_ACTION_OBJECT = "action";

    public static final String KEY_TITLE_STRING = "title";
}
