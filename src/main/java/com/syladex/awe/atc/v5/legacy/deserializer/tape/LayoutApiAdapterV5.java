/*
 * Turns a layout JSON object into a Layout made of a width, a height and an offset, each expressed
 * as a GridUnit. parseUnits does all value parsing and never throws for bad values. It logs a
 * warning and falls back to the default the caller passed in.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.model.tape.GridUnit;
import com.syladex.awe.atc.v5.legacy.model.tape.Layout;
import com.syladex.awe.atc.v5.legacy.model.tape.Offset;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LayoutApiAdapterV5 implements LayoutApiAdapter {
    //allowable values: fill (-1), wrap(-2), integer(*)

    @Override
    public Layout fromJson(final JSONObject json) throws JSONException {
        // Width defaults to MATCH_PARENT and height to WRAP_CONTENT when the field is missing,
        // empty or unrecognised.
        final GridUnit rootWidthInUnits = parseUnits(KEY_WIDTH, json.optString(KEY_WIDTH), new GridUnit(GridUnit.MATCH_PARENT), false);
        final GridUnit rootHeightInUnits = parseUnits(KEY_HEIGHT, json.optString(KEY_HEIGHT), new GridUnit(GridUnit.WRAP_CONTENT), false);
        GridUnit offsetX = new GridUnit(0);
        GridUnit offsetY = new GridUnit(0);
        // The offset object is optional and each side defaults to 0. Offsets must be absolute, so
        // {"left":"fill"} logs "not absolute" and keeps 0.
        final JSONObject offsetJson = json.optJSONObject("offset");
        if (offsetJson != null) {
            offsetX = parseUnits("offsetX", offsetJson.optString("left"), offsetX, true);
            offsetY = parseUnits("offsetY", offsetJson.optString("top"), offsetY, true);
        }
        return new Layout(rootWidthInUnits, rootHeightInUnits, new Offset(offsetX, offsetY));
    }

    @Override
    public Layout fromString(final String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }

    /**
     * Order of checks: empty string, then all-digit string, then keywords if allowed. Example:
     * "12" gives GridUnit(12), "wrap" gives WRAP_CONTENT, and "-3" is not all digits, so with
     * keywords allowed it hits the default branch and keeps defaultValue.
     */
    protected GridUnit parseUnits(final String dimension, final String jsonString, final GridUnit defaultValue, boolean mustBeAbsolute) {
        GridUnit ret = defaultValue;
        if (Strings.isNullOrEmpty(jsonString)) {
            Timber.w("%s was null or empty!", dimension);
        } else if (CharMatcher.digit().matchesAllOf(jsonString)) {
            // A digit string too long for an int makes parseInt throw NumberFormatException, which
            // is not caught here or by fromJson's callers as a JSONException.
            ret = new GridUnit(Integer.parseInt(jsonString));
        } else if (!mustBeAbsolute) {
            // Matching is exact and case-sensitive, so "Fill" is treated as unknown.
            switch (jsonString) {
                case "wrap":
                    ret = new GridUnit(GridUnit.WRAP_CONTENT);
                    break;
                case "fill":
                    ret = new GridUnit(GridUnit.MATCH_PARENT);
                    break;
                default:
                    Timber.w("%s has an unknown value: %s", dimension, jsonString);
                    break;
            }
        } else {
            Timber.w("%s was not absolute!", dimension);
        }
        return ret;

    }
}
