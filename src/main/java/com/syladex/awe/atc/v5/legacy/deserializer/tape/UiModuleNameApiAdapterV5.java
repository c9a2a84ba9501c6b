/*
 * Maps the "module" field of a JSON object onto a ModuleName constant. The string must exactly
 * match one of a fixed set of lowercase names. Anything else, including a missing field, ends in a
 * JSONException. fromString only parses the text and delegates to fromJson.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import org.json.JSONException;
import org.json.JSONObject;

public class UiModuleNameApiAdapterV5 implements UiModuleNameApiAdapter {

    @Override
    public ModuleName fromJson(JSONObject json) throws JSONException {
        // getString throws JSONException when "module" is absent, so a missing name fails before
        // the switch.
        String moduleName = json.getString(ItemApiAdapter.KEY_MODULE);
        // Comparison is exact and case-sensitive: "Row" or "row " does not match "row".
        switch (moduleName) {
            case "carousel":
                return ModuleName.CAROUSEL;
            case "section_break":
                return ModuleName.SECTION_BREAK;
            case "row":
                return ModuleName.ROW;
            case "wrap_row":
                return ModuleName.WRAP_ROW;
            case "filmstrip":
                return ModuleName.FILMSTRIP;
            case "cell_a":
                return ModuleName.CELL_A;
            case "cell_b":
                return ModuleName.CELL_B;
            case "cell_c":
                return ModuleName.CELL_C;
            case "cell_d":
                return ModuleName.CELL_D;
            case "cell_f":
                return ModuleName.CELL_F;
            case "cell_m":
                return ModuleName.CELL_M;
            // Callers receive an exception here, never a null ModuleName.
            default:
                throw new JSONException("Unknown module name: " + moduleName);

        }
    }

    @Override
    public ModuleName fromString(String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }
}
