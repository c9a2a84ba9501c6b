/*
 * Turns a module JSON object that has no "module" key into a placeholder module definition. The
 * object's other content is never read, so every match yields the same empty placeholder config.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.syladex.awe.atc.v5.legacy.model.tape.module.PlaceHolderUiModuleConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceHolderUiModuleApiAdapterv5 implements ModuleApiAdapter {

    @Override
    public boolean hasKnowledgeOf(final JSONObject jsonObject) {

        // Matches on the key's absence, not its value, so an object with "module" set to any
        // string, even an empty one, is left to other adapters.
        return !jsonObject.has("module");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject jsonObject) throws JSONException {

        return new ModuleDefinition(ModuleName.PLACE_HOLDER, new PlaceHolderUiModuleConfig());

    }

    @Override
    public ModuleDefinition fromString(final String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }
}
