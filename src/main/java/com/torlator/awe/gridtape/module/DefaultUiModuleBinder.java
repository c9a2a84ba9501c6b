package com.torlator.awe.gridtape.module;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;

import com.torlator.awe.gridtape.cta.ActionHandler;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenterFactory;
import com.torlator.awe.ui.gridsystem.GridSpec;
import com.torlator.awe.ui.gridsystem.GridSystemLayout;
import com.syladex.awe.atc.v5.legacy.model.tape.AssetListDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.GridUnit;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Fills a module from its item definition, converts grid units to pixels against the parent and
 * keeps each module's saved state across recycling, keyed by item id.
 */
public class DefaultUiModuleBinder implements UiModuleBinder {

    private boolean mContentLocked;
    private UiModulePresenterFactory mPresenterFactory;
    private UiModuleDataMapper mUiModuleDataMapper;
    private ActionHandler mActionHandler;

    private final HashMap<ItemDefinition.ItemId, BaseUiModule.ModuleState> moduleStates = Maps.newHashMap();

    public DefaultUiModuleBinder(UiModulePresenterFactory presenterFactory, ActionHandler actionHandler) {
        mPresenterFactory = presenterFactory;
        mActionHandler = actionHandler;
    }

    @Override
    public void setContentLocked(boolean contentLocked) {
        mContentLocked = contentLocked;
    }

    @Override
    public void setDataMapper(UiModuleDataMapper uiModuleDataMapper) {
        mUiModuleDataMapper = uiModuleDataMapper;
    }

    @Override
    public void setNavigationAgent(NavigationAgent navigationAgent) {
        mActionHandler.setNavigationAgent(navigationAgent);
    }

    @Override
    public void bind(Activity activity, BaseUiModule module, int numColumns, ItemDefinition.ItemId itemId, ItemDefinition itemDefinition) {
        // Without parent dimensions no unit-to-pixel conversion happens: width stays MATCH_PARENT,
        // height WRAP_CONTENT, and the layout's grid units pass through unchanged.
        bind(activity, module, null, numColumns, itemId, itemDefinition);
    }

    @Override
    public void bind(Activity activity, BaseUiModule module, Point parentDimensions, int numColumns, ItemDefinition.ItemId itemId, ItemDefinition itemDefinition) {

        module.setBinder(this);
        module.setPresenterFactory(mPresenterFactory);
        module.setContentLocked(mContentLocked);
        // The module id comes from the definition, while the asset lookup below uses the itemId
        // argument. Saved states are keyed by the module id.
        module.setItemId(itemDefinition.getId());
        module.setItemDefinition(itemDefinition);
        module.setDataMapper(mUiModuleDataMapper);
        if (module instanceof BaseCellUiModule) {
            ((BaseCellUiModule) module).setActionHandler(mActionHandler);
        }
        // determine the layout params
        // we need primitive ints that we'll convert to px for layout params
        int widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = ViewGroup.LayoutParams.WRAP_CONTENT;

        // we need GridUnits that the GridSystemLayout manager knows how to use for layout
        GridUnit widthGridUnits = itemDefinition.getLayout().getWidth();
        GridUnit heightGridUnits = itemDefinition.getLayout().getHeight();


        if ((parentDimensions != null) && (widthGridUnits.isMatchParent())) {
            // if the parent tells us that the item wants to fill the parent,
            // transform that into something usable
            Timber.d("[bind] {%s} applying width from container to child!", module.hashCode());
            // A match-parent width becomes the full column count, so the module spans every column
            // and takes the parent's pixel width.
            widthGridUnits = new GridUnit(numColumns);
            widthPx = parentDimensions.x;
        } else if ((parentDimensions != null) && (widthGridUnits.isAbsolute())) {
            // for everything else we still need to translate the grid units to px
            Timber.d("[bind] {%s} transforming width from container to child for nonGridUnits", module.hashCode());
            float pxPerUnit = GridSpec.calculatePixelsPerGridUnit(parentDimensions.x, numColumns);
            widthPx = GridSpec.convertGridUnitsToPixels(pxPerUnit, widthGridUnits.getValue());
        }
        if ((parentDimensions != null) && (heightGridUnits.isMatchParent())) {
            Timber.d("[bind] {%s} applying height from container to child!", module.hashCode());
            // if the parent tells us that the item wants to fill the parent,
            // convert the parent's height into grid units and mirror that value for layout
            float pxPerUnit = GridSpec.calculatePixelsPerGridUnit(parentDimensions.x, numColumns);
            int numGridUnits = GridSpec.convertPixelsToGridUnits(pxPerUnit, parentDimensions.y);
            heightGridUnits = new GridUnit(numGridUnits);
            heightPx = parentDimensions.y;
        } else if ((parentDimensions != null) && (heightGridUnits.isAbsolute())) {
            // for everything else we need to translate the grid unit to px
            Timber.d("[bind] {%s} transforming height from container to child for nonGridUnits", module.hashCode());
            float pxPerUnit = GridSpec.calculatePixelsPerGridUnit(parentDimensions.x, numColumns);
            heightPx = GridSpec.convertGridUnitsToPixels(pxPerUnit, heightGridUnits.getValue());
        }
        module.setHeight(heightGridUnits);
        module.getViewHolder().resetView();

        // if width is absolute then we need to change the number of columns
        // so that inner modules can layout to the correct number of grid units;
        if (widthGridUnits.isAbsolute()) {
            // Inner modules lay out against the outer width, e.g. a 4-unit-wide module in a
            // 12-column grid gives its children 4 columns.
            module.setNumberOfColumns(widthGridUnits.getValue());
        } else {
            module.setNumberOfColumns(numColumns);
        }

        module.setLayoutParams(
                new GridSystemLayout.LayoutParams(
                        widthGridUnits,
                        heightGridUnits,
                        itemDefinition.getLayout().getOffset(),
                        widthPx,
                        heightPx)
        );

        // With no asset list the module is still readied and restored, only without data.
        Optional<AssetListDefinition> assets = mUiModuleDataMapper.getAssetsForId(itemId);
        if (assets.isPresent()) {
            module.setData(assets.get().getAssets());
        } else {
            Timber.w("[bind] no asset for id= %s. Error asset for id is absent", itemId);
        }
        module.onReady(activity);
        // Gets null when no state was saved for this id, because HashMap.get returns null for a
        // missing key.
        module.onRestored(moduleStates.get(module.getItemId()));
    }

    @Override
    public void onRecycled(BaseUiModule module) {
        // Only a non-null state is stored; a null keeps any earlier state for the id, and a new
        // state replaces it.
        BaseUiModule.ModuleState moduleState = module.onRecycled();
        if (moduleState != null) {
            moduleStates.put(module.getItemId(), moduleState);
        }
    }
}
