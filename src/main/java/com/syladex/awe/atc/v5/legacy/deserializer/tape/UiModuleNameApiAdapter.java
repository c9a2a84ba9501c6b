/*
 * Contract for reading a ModuleName from a JSON object.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import org.json.JSONObject;

public interface UiModuleNameApiAdapter extends ApiAdapter<JSONObject, ModuleName> {

}
