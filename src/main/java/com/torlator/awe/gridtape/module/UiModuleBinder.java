/*
 * Contract for wiring a UI module to shared settings, data and layout for one item, and for
 * keeping its state when it is recycled.
 */
package com.torlator.awe.gridtape.module;

import android.app.Activity;
import android.graphics.Point;

import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.core.navigation.NavigationAgent;

public interface UiModuleBinder {

    void setContentLocked(boolean contentLocked);

    void setDataMapper(UiModuleDataMapper uiModuleDataMapper);

    void setNavigationAgent(NavigationAgent navigationAgent);

    void bind(Activity context, BaseUiModule uiModule, int numColumns, ItemDefinition.ItemId itemId, ItemDefinition itemDefinition);

    void bind(Activity activity, BaseUiModule uiModule, Point parentDimensions, int numColumns, ItemDefinition.ItemId itemId, ItemDefinition itemDefinition);

    /**
     * DefaultUiModuleBinder stores any non-null state returned here under the item id and passes
     * it back on the next bind of that item.
     */
    void onRecycled(BaseUiModule baseUiModule);
}
