/*
 * Common type for adapters that recognise a module JSON object and turn it into a
 * ModuleDefinition.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;

import org.json.JSONObject;

public interface ModuleApiAdapter extends CheckedApiAdapter<JSONObject, ModuleDefinition> {
}
