/*
 * Answers lookups against one GridTape: asset lists by item id, and the primary and secondary
 * actions of an asset. Each lookup walks a chain of map reads and returns absent at the first
 * missing link, so callers get an empty Optional instead of null. Until setGridTape is given a
 * non-null tape, every lookup is absent.
 */
package com.torlator.awe.gridtape.module;

import com.syladex.awe.atc.v5.legacy.model.asset.BaseAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.AssetListDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.GridTape;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Actions;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;
import com.google.common.base.Optional;

import java.util.List;

public class DefaultUiModuleDataMapper implements UiModuleDataMapper {

    /**
     * Replaced as a whole by setGridTape and read on every lookup, so a new tape takes effect on
     * the next call.
     */
    private GridTape mGridTape;

    @Override
    public void setGridTape(GridTape gridTape) {
        mGridTape = gridTape;
    }

    @Override
    public Optional<AssetListDefinition> getAssetsForId(ItemDefinition.ItemId itemId) {

        if (mGridTape == null) {
            return Optional.absent();
        }

        // There are two steps: item id to asset-list id, then that id to the list itself, so a
        // tape that maps an item to a list id it does not hold also yields absent.
        AssetListDefinition.AssetListId assetId = mGridTape.getItemToAssetListMap().get(itemId);
        if (assetId == null) {
            return Optional.absent();
        }

        AssetListDefinition assetList = mGridTape.getAssetLists().get(assetId);
        if (assetList == null) {
            return Optional.absent();
        }

        return Optional.of(assetList);
    }

    @Override
    public Optional<Action> getPrimaryAction(BaseAsset asset) {

        if (mGridTape == null) {
            return Optional.absent();
        }

        // Both action lookups use this key, the asset's own id, so an asset with no entry has
        // neither a primary action nor secondary actions; a null asset throws here.
        Actions actions = mGridTape.getAssetToActionsMap().get(asset.getAssetId());
        if (actions == null) {
            return Optional.absent();
        }

        Action primaryAction = actions.getPrimaryAction();
        if (primaryAction == null) {
            return Optional.absent();
        }

        return Optional.of(primaryAction);
    }

    @Override
    public Optional<List<CallToAction>> getCallToActions(BaseAsset asset) {

        if (mGridTape == null) {
            return Optional.absent();
        }

        Actions actions = mGridTape.getAssetToActionsMap().get(asset.getAssetId());
        if (actions == null) {
            return Optional.absent();
        }

        List<CallToAction> callToActions = actions.getSecondaryActions();
        if (callToActions == null) {
            return Optional.absent();
        }

        return Optional.of(callToActions);
    }
}
