/*
 * Adapts a flat list of grid assets into UI module items. Each asset's type descriptor is looked
 * up in a map to find a module definition. That definition's config is copied for the position and
 * wrapped in an item definition that uses one shared layout. Callers fill the list returned by
 * getAssetsList, and its size is the absolute item count. The base adapter turns RecyclerView
 * positions into indices into this list, wrapping them when the adapter is infinite, and every
 * position reports the same content id given at construction.
 */
package com.torlator.awe.gridtape.adapter;

import android.app.Activity;
import android.content.Context;

import com.torlator.awe.gridtape.module.UiModuleBinder;
import com.torlator.awe.gridtape.module.UiModuleFactory;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.GridUnit;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition.ItemId;
import com.syladex.awe.atc.v5.legacy.model.tape.Layout;
import com.syladex.awe.atc.v5.legacy.model.tape.Offset;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.UiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.UiModuleConfig.CellModuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AssetTypeUiModuleAdapter extends BaseUiModuleAdapter {
    /**
     * Backing list, handed out directly by getAssetsList, so edits made through that reference
     * show up on the next count or lookup.
     */
    private final List<GridAsset> mAssets = new ArrayList<>();

    private Map<AssetTypeDescriptor, ModuleDefinition> mAssetTypeModuleMap;

    /**
     * Layout given to every generated item definition until setDefaultLayout replaces it.
     */
    private Layout mDefaultLayout = new Layout(new GridUnit(-1), new GridUnit(-1), new Offset(new GridUnit(0), new GridUnit(0)));

    private ItemId mContentItemId;

    public AssetTypeUiModuleAdapter(final Context context, final Activity activity, final UiModuleFactory moduleFactory,
                                    final UiModuleBinder binder, final int containerDidgets, final boolean infinite,
                                    final Map<AssetTypeDescriptor, ModuleDefinition> assetTypeModuleMap,
                                    final ItemId contentItemId) {
        super(context, activity, moduleFactory, binder, containerDidgets, infinite);
        mAssetTypeModuleMap = assetTypeModuleMap;
        mContentItemId = contentItemId;
    }

    public void setDefaultLayout(final Layout defaultLayout) {
        mDefaultLayout = defaultLayout;
    }

    public Layout getDefaultLayout() {
        return mDefaultLayout;
    }

    public List<GridAsset> getAssetsList() {
        return mAssets;
    }

    /**
     * Overrides the base lookup so every position binds with the single content id from the
     * constructor rather than the item definition's own id, which is null for generated
     * definitions.
     */
    @Override protected ItemId getContentItemId(int position) {
        return mContentItemId;
    }

    /**
     * position is an index the base adapter has already wrapped, so it must lie between 0 and the
     * list size minus 1 or mAssets.get throws. The same index is passed to cell configs when they
     * are copied.
     */
    @Override
    public ItemDefinition getItemDefinition(int position) {
        // Based on the position, find and create the proper Item Definition here.
        final GridAsset gridAsset = mAssets.get(position);
        final AssetTypeDescriptor assetTypeDescriptor = gridAsset.getAssetTypeDescriptor();
        // An asset type with no entry in the map fails with a RuntimeException whose message names
        // the descriptor.
        final ModuleDefinition moduleDefinition = mAssetTypeModuleMap.get(assetTypeDescriptor);
        if (moduleDefinition == null) {
            throw new RuntimeException("Don't know how to map this assetType: " + assetTypeDescriptor);
        }
        final UiModuleConfig config = moduleDefinition.getConfig();
        final UiModuleConfig newConfig;
        // Cell configs receive the position in their copy, tying each copy to its index; any other
        // config is copied without it.
        if (config instanceof CellModuleConfig) {
            final CellModuleConfig cellConfig = (CellModuleConfig) config;
            newConfig = cellConfig.copy(position);
        } else {
            newConfig = config.copy();
        }

        // The generated item definition has no id of its own; it uses the default layout and a copy of the module definition.
        return new ItemDefinition(null, mDefaultLayout,
                new ModuleDefinition(moduleDefinition.getName(), newConfig));
    }

    @Override
    protected void bindData(final BaseUiModule uiModule, final ItemId contentId,
                            final ItemDefinition itemDefinition) {
        // A missing-view-size failure from the base is rethrown as a new IllegalStateException
        // carrying the same message, with the original as its cause.
        try {
            super.bindData(uiModule, contentId, itemDefinition);
        } catch (IllegalStateException ise) {
            throw new IllegalStateException(ise.getMessage(), ise);
        }
    }

    @Override
    public int getAbsoluteItemCount() {
        return mAssets.size();
    }
}
