/*
 * Builds a GridTape from a single response by parsing four pieces in order, each depending on
 * those before it. Asset lists come first and are keyed by id; item-to-list mappings are kept only
 * when their list parsed; call-to-action sets are keyed by asset id; and grids keep only the items
 * that have a surviving mapping. Broken asset lists, action sets and items are logged and skipped,
 * whereas a missing top-level array, a malformed mapping entry or a bad grid config aborts the
 * whole parse.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.cta.ActionsApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.AssetListDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.GridConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.GridDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.GridTape;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Actions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GridTapeApiAdapterV5 implements GridTapeApiAdapter {
    //
    // Members
    //

    private AssetListApiAdapter mAssetListAdapter;
    private ItemApiAdapter mItemAdapter;
    private ActionsApiAdapter mActionsAdapter;

    //
    // Construction
    //

    public GridTapeApiAdapterV5(AssetListApiAdapter assetListAdapter,
                                ItemApiAdapter itemAdapter,
                                ActionsApiAdapter actionsAdapter) {
        mAssetListAdapter = assetListAdapter;
        mItemAdapter = itemAdapter;
        mActionsAdapter = actionsAdapter;
    }

    //
    // GridTapeApiAdapter Implementation
    //

    @Override
    public GridTape fromJson(JSONObject json) throws JSONException {
        // "assets" and its arrays "assetList", "mappings" and "ctaList" are all required; a
        // missing one throws before anything is returned.
        JSONObject assetsJson = json.getJSONObject("assets");

        Map<AssetListDefinition.AssetListId, AssetListDefinition> assetLists = Maps.newHashMap();
        JSONArray assetListJson = assetsJson.getJSONArray("assetList");
        // Each list is parsed inside its own try, so a bad entry is dropped while the rest are
        // kept.
        for (int i = 0; i < assetListJson.length(); i++) {
            // Parse the asset list. Continue if we fail...
            try {
                JSONObject assetsMapping = assetListJson.getJSONObject(i);
                AssetListDefinition assetList = mAssetListAdapter.fromJson(assetsMapping);
                // If two lists share an id, the one parsed later replaces the earlier one.
                assetLists.put(assetList.getId(), assetList);
            } catch (JSONException ex) {
                Timber.w(ex, ex.getMessage());
            }
        }

        Timber.v("Number of assetList mappings: %d", assetLists.size());

        Map<ItemDefinition.ItemId, AssetListDefinition.AssetListId> assetMappings = Maps.newHashMap();
        // No try here: a mapping entry lacking "itemID" or "listID" makes the whole tape fail.
        JSONArray itemsJson = assetsJson.getJSONArray("mappings");
        for (int i = 0; i < itemsJson.length(); i++) {
            JSONObject item = itemsJson.getJSONObject(i);
            ItemDefinition.ItemId itemId = new ItemDefinition.ItemId(item.getString("itemID"));
            AssetListDefinition.AssetListId assetListId = new AssetListDefinition.AssetListId(item.getString("listID"));

            // A mapping is dropped when its list is absent or failed to parse; for example, an
            // item mapped to list "L2" disappears if "L2" threw above.
            if (assetLists.containsKey(assetListId)) {
                // When one item id appears more than once, the last kept mapping wins.
                assetMappings.put(itemId, assetListId);
            }
        }

        Timber.v("Number of itemToAsset mappings: %d", assetMappings.size());

        Map<String, Actions> ctaMap = Maps.newHashMap();
        JSONArray ctaListJson = assetsJson.getJSONArray("ctaList");
        for (int i = 0; i < ctaListJson.length(); i++) {
            try {
                JSONObject ctaMapping = ctaListJson.getJSONObject(i);
                JSONObject ctasJson = ctaMapping.getJSONObject("ctas");
                Actions actions = mActionsAdapter.fromJson(ctasJson);
                // "assetID" is read only after the actions parse, so either failure skips just
                // this entry.
                ctaMap.put(ctaMapping.getString("assetID"), actions);
            } catch (JSONException ex) {
                Timber.w(ex, "Failed parsing actions mapping");
            }
        }

        Timber.v("Number of CTA mappings: %d", ctaMap.size());

        JSONArray gridsJson = json.getJSONArray("grids");
        List<GridDefinition> grids = Lists.newArrayList();
        for (int i = 0; i < gridsJson.length(); i++) {
            JSONObject gridJson = gridsJson.getJSONObject(i);

            JSONObject configJson = gridJson.getJSONObject("gridConfig");
            int columns = configJson.getInt("columns");
            int verticalItemMargin = configJson.getInt("verticalItemMargin");
            // The orientation is uppercased with Locale.ROOT to match enum constant names, for
            // example "landscape" becomes "LANDSCAPE". An unknown value makes valueOf throw
            // IllegalArgumentException, which is not caught here.
            GridConfig.Orientation orientation = GridConfig.Orientation.valueOf(configJson.getString("orientation").toUpperCase(Locale.ROOT));
            GridConfig config = new GridConfig(columns, orientation, verticalItemMargin);

            List<ItemDefinition> items = Lists.newArrayList();
            JSONArray gridInfoItemsJson = gridJson.getJSONArray("items");
            // Items that fail to parse are logged and skipped, and the others in the grid are
            // still processed.
            for (int j = 0; j < gridInfoItemsJson.length(); j++) {
                JSONObject itemJson = gridInfoItemsJson.getJSONObject(j);
                try {
                    ItemDefinition item = mItemAdapter.fromJson(itemJson);
                    // Only items with a surviving asset mapping are kept; for example, with
                    // mappings for items A and B, an item C is silently left out.
                    if (assetMappings.containsKey(item.getId())) {
                        items.add(item);
                    }
                } catch (JSONException ex) {
                    Timber.w(ex, "Failed parsing item definition");
                }
            }

            // A grid is added even when no items survive filtering, so the output has exactly one
            // grid per entry in "grids".
            GridDefinition grid = new GridDefinition(config, items);
            grids.add(grid);
        }

        Timber.v("Number of grids: %d", grids.size());

        return new GridTape(grids, assetLists, assetMappings, ctaMap);
    }

    @Override
    public GridTape fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }
}
