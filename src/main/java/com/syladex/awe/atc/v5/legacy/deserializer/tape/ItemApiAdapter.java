/*
 * Contract for building an ItemDefinition tree from JSON, plus the field names shared with the
 * module-name and item parsers.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;

import org.json.JSONObject;

public interface ItemApiAdapter extends ApiAdapter<JSONObject, ItemDefinition> {

    public static final String KEY_MODULE = "module";
    public static final String KEY_ITEMS = "items";
    public static final String KEY_ITEM_ID = "itemID";
    public static final String KEY_LAYOUT = "layout";
}
