package com.torlator.awe.gridtape;

import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.AssetListDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.GridDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.GridDefinitionBuilder;
import com.syladex.awe.atc.v5.legacy.model.tape.GridTape;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Hack class goes through every asset in the feature asset tape, should the content be an ad, it will
 * simply make a copy of the given gridTape, with every row that has an ad removed.
 */
public class AdRowHacker {
    /**
     * Returns a new GridTape whose grids omit every item mapped to an asset list containing at
     * least one AD asset. Asset lists and the other maps pass through unchanged, and the input
     * tape is only read.
     */
    public static GridTape RemoveFreeWheelAdRow(GridTape featuredTapeData) {

        Map<AssetListDefinition.AssetListId, List<GridAsset>> assetListToAssetMap = new HashMap<>();
        Map<AssetListDefinition.AssetListId, AssetListDefinition> assetListDefinitionMap = featuredTapeData.getAssetLists();
        List<GridDefinition> grids = featuredTapeData.getGridDefinitions();

        Map<ItemDefinition.ItemId, AssetListDefinition.AssetListId> itemAssetListIdMap = featuredTapeData.getItemToAssetListMap();
        // Inverts the item-to-list map so each asset list knows every item that shows it; several
        // items may share one list.
        Map<AssetListDefinition.AssetListId, List<ItemDefinition.ItemId>> assetListIdToItemDefinitionId = new HashMap<>();
        for (ItemDefinition.ItemId itemId : itemAssetListIdMap.keySet()) {
            AssetListDefinition.AssetListId assetListId = itemAssetListIdMap.get(itemId);
            if (!assetListIdToItemDefinitionId.containsKey(assetListId)) {
                List<ItemDefinition.ItemId> itemDefinitions  = new ArrayList<>();
                itemDefinitions.add(itemId);
                assetListIdToItemDefinitionId.put(assetListId, itemDefinitions);
            } else {
                List<ItemDefinition.ItemId> itemDefinitions = assetListIdToItemDefinitionId.get(assetListId);
                itemDefinitions.add(itemId);
            }
        }

        // prepare and lookup table from item id to perform list rebuild
        List<AssetListDefinition.AssetListId> assetListIdsWithAdContent = new ArrayList<>();

        for (AssetListDefinition.AssetListId assetListId : assetListDefinitionMap.keySet()) {
            AssetListDefinition assetListDefinition = assetListDefinitionMap.get(assetListId);
            List<GridAsset> assetList = assetListDefinition.getAssets();
            for (GridAsset asset : assetList) {
                // A list with two ads is added twice; the repeat only rewrites the same entries in
                // adSpaceItemMap.
                if (asset.getAssetTypeDescriptor().getAssetType() == AssetTypeDescriptor.AssetType.AD) {
                    assetListIdsWithAdContent.add(assetListId);
                }
            }
        }

        Map<ItemDefinition.ItemId, AssetListDefinition.AssetListId> adSpaceItemMap = new HashMap<>();
        for (AssetListDefinition.AssetListId assetListIdWithAdContent : assetListIdsWithAdContent) {
            List<ItemDefinition.ItemId> itemIdList = assetListIdToItemDefinitionId.get(assetListIdWithAdContent);
            // An asset list holding an ad that no item references has no entry here and is
            // skipped.
            if (itemIdList == null) {
                continue;
            }
            for (ItemDefinition.ItemId id : itemIdList) {
                adSpaceItemMap.put(id, assetListIdWithAdContent);
            }
        }

        //start adding new girds to the list and note the ones we need to skip.
        List<GridDefinition> newGridDefinitions = new ArrayList<>();
        for (GridDefinition grid : grids) {
            // A rebuilt grid keeps its config and item order; a grid whose items were all ads
            // stays in the list, but empty.
            GridDefinitionBuilder gridDefinitionBuilder = new GridDefinitionBuilder();
            gridDefinitionBuilder.setGridConfig(grid.getGridConfig());

            for (ItemDefinition originalItem : grid.getItemDefinition()) {
                if (!adSpaceItemMap.containsKey(originalItem.getId())) {
                    gridDefinitionBuilder.addItemDefinition(originalItem);
                } else {
                    Timber.w("WARNING:A Hack is removing an ad row from the feature tape! See story HCA-1740.");
                }

            }
            newGridDefinitions.add(gridDefinitionBuilder.Build());
        }

        // at this point, the newGridDefinitions list holds every grid without the items that point to ad content,
        // so it is used to build a brand new grid tape for the calling method to work with
        return new GridTape(newGridDefinitions, featuredTapeData.getAssetLists(), featuredTapeData.getItemToAssetListMap(), featuredTapeData.getAssetToActionsMap());

    }

}
