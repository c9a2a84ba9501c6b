/*
 * Contract for parsing a Layout from JSON, with the field names used for its width and height.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.Layout;

import org.json.JSONObject;

public interface LayoutApiAdapter extends ApiAdapter<JSONObject, Layout> {

    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
}
