package com.torlator.awe.gridtape.module;

import android.content.Context;

import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.google.common.base.Optional;

import java.util.Map;

/**
 * A factory for creating modules
 */
public interface UiModuleFactory {

    /**
     * Create a module.
     *
     * @param context    The context
     * @param moduleName The name
     * @return The ui module
     */
    Optional<? extends BaseUiModule> build(Context context, ModuleName moduleName);

    /**
     * Get an int for uiModuleName
     *
     * @param uiModuleName The ui module name
     * @return The int type
     */
    int getTypeByUiModuleName(ModuleName uiModuleName);

    /**
     * Get a ui module name for an int
     *
     * @param uiModuleType The ui module type
     * @return The ui module name
     */
    Optional<ModuleName> getUiModuleNameByType(int uiModuleType);

    /**
     * Clear the recycled pool
     *
     * @return The pool of recycled ui modules
     */
    Map<BaseUiModule, Integer> purgeRecycledPool();

    /**
     * Get the recycle pool proxy
     *
     * @return The pool proxy
     */
    UiModuleRecyclePoolProxy getModuleRecyclePoolProxy();
}
