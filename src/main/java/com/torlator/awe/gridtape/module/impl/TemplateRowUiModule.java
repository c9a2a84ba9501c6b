package com.torlator.awe.gridtape.module.impl;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.AssetListDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.syladex.awe.atc.v5.legacy.model.tape.module.UiModuleConfig;
import com.google.common.base.Optional;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

/**
 * Template Row ui module is a special ui module that displays multiple ui modules in a single row constructed
 * from a specified asset list and instructions for asset type -> ui module, and specific index to start at
 * when populating the list.
 * <p/>
 * It automatically includes all children modules.
 * <p/>
 * It will also assume that the number of children will be correct under SOME circumstances
 * 1) config startIndex, and assetList size are > columns
 * 2) (assetListSize - startIndex) == columns
 * 3) (assetListSize - startIndex) > columns
 */
public class TemplateRowUiModule extends BaseUiModule<TemplateRowUiModule.TemplateRowUiModuleConfig, UiModuleViewHolder> {

    private UiModuleViewHolder mViewHolder;

    public TemplateRowUiModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TemplateRowUiModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateRowUiModule(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        setMotionEventSplittingEnabled(false);

        //view holder
        mViewHolder = new UiModuleViewHolder(this) {
            @Override
            public void resetView() {
                removeAllViews();
            }
        };
    }

    @Override
    public UiModuleViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    public void onReady(Activity activity) {
        super.onReady(activity);

        TemplateRowUiModuleConfig uiModuleConfig = getModuleConfig();

        //Get the contentItemAssets
        Optional<?> optionalAssetList = getDataMapper().getAssetsForId(uiModuleConfig.getContentItemId());
        // Without data for the content item id, no children are added and only a warning is
        // logged.
        if (optionalAssetList.isPresent()) {
            Map<AssetTypeDescriptor, ModuleDefinition> assetTypeModulesMap = uiModuleConfig.getAssetTypeModules();
            List<ItemDefinition> childrenItems = getItemDefinition().getChildren();

            //Go through all the child items and set up the modules
            for (int i = 0; i < childrenItems.size(); i++) {
                //Get the asset list
                List<GridAsset> assetList = ((AssetListDefinition) optionalAssetList.get()).getAssets();
                ItemDefinition itemDefinition = childrenItems.get(i);
                // Child i shows asset i + startAssetIndex. Example: start 2 with 3 children uses
                // assets 2, 3, 4. With only 4 assets, the third child has index 4 and stops the
                // loop.
                int assetIndex = i + uiModuleConfig.getStartAssetIndex();

                //Make sure we dont have out of bounds error if insufficient assets provided
                if (assetIndex >= assetList.size()) {
                    Timber.tag(TAG).w("[onReady] Not enough assets for item at assetIndex= %s", assetIndex);
                    // This returns instead of skipping: no later child is added, but children
                    // added earlier remain.
                    return;
                }

                //Get the module configuration and add in desired assetIndex
                GridAsset listItemAsset = ((AssetListDefinition) optionalAssetList.get()).getAssets().get(assetIndex);
                final AssetTypeDescriptor assetTypeDescriptor = listItemAsset.getAssetTypeDescriptor();
                final ModuleDefinition moduleDefinition = assetTypeModulesMap.get(assetTypeDescriptor);
                if (moduleDefinition == null) {
                    Timber.tag(TAG).w("[onReady] No module definition for asset type: %s", assetTypeDescriptor);
                    continue;
                }
                UiModuleConfig assetUiModuleConfig = moduleDefinition.getConfig();
                // Only cell configs can carry the asset index. Other configs are copied unchanged,
                // so the child is not told which asset it shows.
                if (assetUiModuleConfig instanceof UiModuleConfig.CellModuleConfig) {
                    Timber.tag(TAG).v("[onReady] item has a CellModuleConfig, setting assetIndex to %s", assetIndex);
                    assetUiModuleConfig = (((UiModuleConfig.CellModuleConfig) assetUiModuleConfig).copy(assetIndex));
                } else {
                    Timber.tag(TAG).w("[onReady] could not set assetIndex to: %s", assetUiModuleConfig);
                    assetUiModuleConfig = assetUiModuleConfig.copy();
                }

                //Set up the child module definition and create child item definition with asset index
                ModuleDefinition childModuleDefinition = new ModuleDefinition(moduleDefinition.getName(), assetUiModuleConfig);
                // Each child gets a new random id, so ids differ on every onReady.
                ItemDefinition childItemDefinition = new ItemDefinition(new ItemDefinition.ItemId(UUID.randomUUID().toString()),
                        itemDefinition.getLayout(),
                        childModuleDefinition);

                //Get the child ui module for our assetType and bind
                Optional<? extends BaseUiModule> optionalModule = getFactory().build(getContext(), moduleDefinition.getName());
                // Binding uses the content item id, not the random child id, so the child reads
                // from the same asset list at its asset index.
                if (optionalModule.isPresent()) {
                    final BaseUiModule childUiModule = optionalModule.get();

                    //Bind the data to the child view
                    getBinder().bind(activity, childUiModule, childItemDefinition.getLayout().getWidth().getValue(), uiModuleConfig.getContentItemId(), childItemDefinition);

                    //Add the child view
                    addView(childUiModule);
                } else {
                    Timber.tag(TAG).w("[onReady] Child module missing.");
                }
            }
        } else {
            Timber.tag(TAG).w("[onReady] Data missing.");
        }
    }

    /**
     * TemplateRowUiModule Config implementation.
     */
    public static class TemplateRowUiModuleConfig implements UiModuleConfig {
        private ItemDefinition.ItemId mContentItemId;
        /**
         * Offset added to each child's position to pick its asset.
         */
        private int mStartAssetIndex;
        private Map<AssetTypeDescriptor, ModuleDefinition> mAssetTypeModules;

        public TemplateRowUiModuleConfig(ItemDefinition.ItemId contentId,
                                         int index,
                                         Map<AssetTypeDescriptor, ModuleDefinition> moduleMap) {
            mContentItemId = contentId;
            mStartAssetIndex = index;
            mAssetTypeModules = moduleMap;
        }

        public ItemDefinition.ItemId getContentItemId() {
            return mContentItemId;
        }

        public int getStartAssetIndex() {
            return mStartAssetIndex;
        }

        public Map<AssetTypeDescriptor, ModuleDefinition> getAssetTypeModules() {
            return mAssetTypeModules;
        }

        @Override
        public UiModuleConfig copy() {
            // The copy reuses the same id and map references; the map is not duplicated.
            return new TemplateRowUiModuleConfig(mContentItemId, mStartAssetIndex, mAssetTypeModules);
        }
    }

    public static class TemplateRowModuleName extends ModuleName {

        public final static TemplateRowModuleName TEMPLATE_ROW = new TemplateRowModuleName("TEMPLATE_ROW");

        protected TemplateRowModuleName(String name) {
            super(name);
        }
    }
}
