/*
 * Recognises module JSON whose "module" value is "row" and maps it to a row definition with an
 * empty row config; no other field of the object is read.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.syladex.awe.atc.v5.legacy.model.tape.module.RowUiModuleConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class RowUiModuleApiAdapterv5 implements ModuleApiAdapter {

    @Override
    public boolean hasKnowledgeOf(final JSONObject jsonObject) {

        // optString yields an empty string when the key is missing, so objects without "module"
        // never match here and no exception is thrown.
        return jsonObject.optString("module").equals("row");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject jsonObject) throws JSONException {

        return new ModuleDefinition(ModuleName.ROW, new RowUiModuleConfig());
    }

    @Override
    public ModuleDefinition fromString(final String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }
}
