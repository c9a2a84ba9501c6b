/*
 * Builds an ItemDefinition tree from a JSON object. The layout parser supplies the item's Layout.
 * The injected module parsers are tried in turn until one returns a module definition. Nested
 * "items" are built by calling fromJson on each one, so children get the same rules as the root,
 * except that a child that fails is dropped instead of failing the parent. Only the root item's
 * failures reach the caller.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.ModuleApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.Layout;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ItemApiAdapterV5 implements ItemApiAdapter {
    private Set<ModuleApiAdapter> mModuleAdapters;
    private LayoutApiAdapter mLayoutApiAdapter;

    public ItemApiAdapterV5(final Set<ModuleApiAdapter> moduleAdapters, final LayoutApiAdapter layoutApiAdapter) {
        this.mModuleAdapters = moduleAdapters;
        this.mLayoutApiAdapter = layoutApiAdapter;
    }

    @Override
    public ItemDefinition fromJson(final JSONObject json) throws JSONException {
        // optString gives an empty string when "itemID" is missing, so an item without an id still
        // parses.
        ItemDefinition.ItemId itemId = new ItemDefinition.ItemId(json.optString(KEY_ITEM_ID));
        //layout is mandatory
        Layout layout = mLayoutApiAdapter.fromJson(json.getJSONObject(KEY_LAYOUT));

        //find appropriate parser for this item; try the next parser if parse is unsuccessful.
        ModuleDefinition moduleDefinition = null;
        // Iteration follows the Set's own order, so if two adapters both claim the JSON, which one
        // is tried first depends on the Set implementation. An adapter that returns null without
        // throwing also falls through to the next one.
        for (ModuleApiAdapter adapter : mModuleAdapters) {
            if (adapter.hasKnowledgeOf(json)) {
                try {
                    moduleDefinition = adapter.fromJson(json);
                } catch (JSONException e) {
                    //try next parser
                    Timber.w(e, "failed to parse module definition");

                }
                if (moduleDefinition != null) {
                    break;
                }
            }
        }
        // Reached when no adapter claims the JSON, or every claiming adapter threw or returned
        // null. The message uses optString, so a missing "module" shows as empty.
        if (moduleDefinition == null) {
            throw new JSONException("Unable to parse module: " + json.optString(KEY_MODULE));
        }
        ItemDefinition itemDef = new ItemDefinition(itemId, layout, moduleDefinition);

        if (json.has(KEY_ITEMS)) {
            JSONArray itemArray = json.getJSONArray(KEY_ITEMS);
            for (int i = 0; i < itemArray.length(); i++) {
                //a child item that fails to parse is logged and skipped.
                try {
                    // Recursion has no depth limit, so nesting depth is bounded only by the JSON
                    // itself. A failing child's own children are lost with it.
                    itemDef.addChild(fromJson(itemArray.getJSONObject(i)));
                } catch (JSONException e) {
                    Timber.w(e.getMessage());
                }
            }
        }
        return itemDef;
    }

    @Override
    public ItemDefinition fromString(final String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }


}
