/*
 * Bundles what is needed to set up grids: the grid definitions, asset lists by id, a map from item
 * id to asset list id, and actions keyed by string. An item's assets are found in two steps, its
 * ItemId through the item map to an AssetListId, then through the asset list map to an
 * AssetListDefinition.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

import com.syladex.awe.atc.v5.legacy.model.tape.cta.Actions;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents the information that is required to set up a Grid
 */
public class GridTape {
    private final List<GridDefinition> mGridDefinitions;
    private final Map<AssetListDefinition.AssetListId, AssetListDefinition> mAssetListMap;
    private final Map<ItemDefinition.ItemId, AssetListDefinition.AssetListId> mItemToAssetListMap;
    private final Map<String, Actions> mAssetToActionsMap;

    public GridTape(final List<GridDefinition> gridDefinitions,
            final Map<AssetListDefinition.AssetListId, AssetListDefinition> assetListMap,
            final Map<ItemDefinition.ItemId, AssetListDefinition.AssetListId> itemToAssetListMap,
            final Map<String, Actions> assetToActionsMap) {
        // Stored by reference without copying, so the read-only views the getters return still
        // reflect later changes the caller makes to the original collections.
        mGridDefinitions = gridDefinitions;
        mAssetListMap = assetListMap;
        mItemToAssetListMap = itemToAssetListMap;
        mAssetToActionsMap = assetToActionsMap;
    }

    public List<GridDefinition> getGridDefinitions() {
        return Collections.unmodifiableList(mGridDefinitions);
    }

    public Map<AssetListDefinition.AssetListId, AssetListDefinition> getAssetLists() {
        return Collections.unmodifiableMap(mAssetListMap);
    }

    public Map<ItemDefinition.ItemId, AssetListDefinition.AssetListId> getItemToAssetListMap() {
        return Collections.unmodifiableMap(mItemToAssetListMap);
    }

    /**
     * Returns the stored map directly rather than an unmodifiable view like the other getters, so
     * callers can change it.
     */
    public Map<String, Actions> getAssetToActionsMap() {
        return mAssetToActionsMap;
    }
}
