package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.GridTape;

import org.json.JSONObject;

/**
 * ApiAdapter for parsing a {@link GridTape} object.
 *
 */
public interface GridTapeApiAdapter extends ApiAdapter<JSONObject, GridTape> {
}
