/*
 * Lookup contract from a GridTape to an item's asset list and to an asset's primary and secondary
 * actions, each returned as an Optional.
 */
package com.torlator.awe.gridtape.module;

import com.syladex.awe.atc.v5.legacy.model.asset.BaseAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.AssetListDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.GridTape;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;
import com.google.common.base.Optional;

import java.util.List;

public interface UiModuleDataMapper {

    /**
     * DefaultUiModuleDataMapper returns absent from every lookup until this receives a non-null
     * tape.
     */
    void setGridTape(GridTape gridTape);

    Optional<AssetListDefinition> getAssetsForId(ItemDefinition.ItemId itemId);

    Optional<Action> getPrimaryAction(BaseAsset asset);

    Optional<List<CallToAction>> getCallToActions(BaseAsset asset);
}
