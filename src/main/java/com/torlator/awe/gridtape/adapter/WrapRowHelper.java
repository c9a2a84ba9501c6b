/*
 * Works out how a wrap-row item definition is expanded into rows. The number of children gives the
 * items per row. The asset count from the data mapper, capped by the config's display count, gives
 * how many items are shown, and dividing that by the items per row and rounding up gives the row
 * count. generateRow builds one template-row item per row index. Its config carries the wrap row's
 * id, the starting asset offset and the default modules, and its children are place holders that
 * copy each original child's layout.
 */
package com.torlator.awe.gridtape.adapter;

import com.torlator.awe.gridtape.module.UiModuleDataMapper;
import com.torlator.awe.gridtape.module.impl.TemplateRowUiModule;
import com.syladex.awe.atc.v5.legacy.model.tape.AssetListDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.syladex.awe.atc.v5.legacy.model.tape.module.PlaceHolderUiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.WrapRowUiModuleConfig;
import com.google.common.base.Optional;

import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * A helper class that aids determining how the wrap row module should be handled
 */
public class WrapRowHelper {

    public boolean isWrapRow(ItemDefinition itemDefinition) {
        // A definition with no module definition is never treated as a wrap row.
        if(itemDefinition.getModuleDefinition() != null) {
            return ModuleName.WRAP_ROW.equals(itemDefinition.getModuleDefinition().getName());
        }
        return false;
    }

    public int getItemsPerRow( ItemDefinition itemDefinition) {
        // Each child definition is one slot in the row, so the child count is the row width.
        int itemsPerRow = itemDefinition.getChildren().size();
        Timber.v("[WRAP][getItemsPerRow] itemsPerRow= %s", itemsPerRow);
        return itemsPerRow;
    }

    public int getTotalRows(int dataCount, int displayCount, int itemsPerRow) {
        int totalRows = 0; // fallback

        // Guarding itemsPerRow avoids a float division by zero, whose infinite result would cast
        // to Integer.MAX_VALUE.
        if(itemsPerRow > 0) {
            // Shown items are capped by displayCount, then divided with rounding up. For example,
            // 7 assets, a display count of 10 and 3 per row give ceil(7 / 3.0) = 3 rows. The float
            // division keeps the remainder so ceil can round up.
            totalRows = (int) Math.ceil(Math.min(dataCount, displayCount) / (float) itemsPerRow);
        }
        Timber.v("[WRAP][getTotalRows] totalRows= %s", totalRows);
        return totalRows;
    }

    public int getTotalRows(UiModuleDataMapper uiModuleDataMapper, ItemDefinition itemDefinition) {
        int totalRows = 0; // fallback

        // The cast assumes the config is a WrapRowUiModuleConfig, so this is only for items where
        // isWrapRow holds.
        WrapRowUiModuleConfig wrapRowUiModuleConfig =
                (WrapRowUiModuleConfig) itemDefinition.getModuleDefinition().getConfig();
        int itemsPerRow = getItemsPerRow(itemDefinition);
        if (itemsPerRow > 0) {
            totalRows = getTotalRows(
                    getDataCount(uiModuleDataMapper, itemDefinition.getId()),
                    wrapRowUiModuleConfig.getDisplayCount(),
                    itemsPerRow);
        }
        Timber.v("[WRAP][getTotalRows] totalRows= %s", totalRows);
        return totalRows;
    }

    public int getDataCount( UiModuleDataMapper uiModuleDataMapper, ItemDefinition.ItemId parentId) {
        int dataCount = 0; // fallback

        // Assets are looked up by the wrap row's own id. When none are mapped, the count stays 0,
        // which leads to 0 rows.
        Optional<AssetListDefinition> optionalAssets = uiModuleDataMapper.getAssetsForId(parentId);
        if(optionalAssets.isPresent()) {
            dataCount = optionalAssets.get().getAssets().size();
        }
        Timber.v("[WRAP][getDataCount] dataCount= %s", dataCount);
        return dataCount;
    }

    public ItemDefinition generateRow( ItemDefinition modifyItem, int index, int length) {
        WrapRowUiModuleConfig wrapRowUiModuleConfig =
                (WrapRowUiModuleConfig) modifyItem.getModuleDefinition().getConfig();
        // The offset index * length is the first asset this row shows. For example, index 2 with
        // length 3 starts at asset 6.
        TemplateRowUiModule.TemplateRowUiModuleConfig config =
                new TemplateRowUiModule.TemplateRowUiModuleConfig(modifyItem.getId(), index * length, wrapRowUiModuleConfig.getDefaultModules());

        // Random UUID ids keep each generated row and place holder distinct from the original
        // definitions and from each other.
        ItemDefinition.ItemId id = new ItemDefinition.ItemId(UUID.randomUUID().toString());
        ModuleDefinition moduleDefinition = new ModuleDefinition(TemplateRowUiModule.TemplateRowModuleName.TEMPLATE_ROW,
                config);

        ItemDefinition generatedItem = new ItemDefinition(id, modifyItem.getLayout(), moduleDefinition);

        // need children, add as many place holders as children
        List<ItemDefinition> children =  modifyItem.getChildren();
        // One place holder per original child keeps the generated row's slot count and per-slot
        // layouts equal to the wrap row's.
        for(int i = 0; i < children.size(); i++) {
            ItemDefinition childDefinition = children.get(i);
            ModuleDefinition placeHolderDefinition =
                    new ModuleDefinition(ModuleName.PLACE_HOLDER, new PlaceHolderUiModuleConfig());
            generatedItem.addChild(new ItemDefinition(new ItemDefinition.ItemId(UUID.randomUUID().toString()),
                    childDefinition.getLayout(), placeHolderDefinition));
        }

        return generatedItem;
    }
}
