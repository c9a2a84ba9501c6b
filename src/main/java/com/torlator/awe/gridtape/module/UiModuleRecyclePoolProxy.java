package com.torlator.awe.gridtape.module;

import android.support.v7.widget.RecyclerView;

import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.google.common.base.Optional;

/**
 * A RecyclepoolProxy provides proxy facilities to help get and put ui modules in and out the recycle pool
 */
public abstract class UiModuleRecyclePoolProxy{

    /**
     * Modules are kept here as their view holders, binned by module type.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    public UiModuleRecyclePoolProxy(RecyclerView.RecycledViewPool recycledViewPool) {
        mRecycledViewPool = recycledViewPool;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return mRecycledViewPool;
    }

    /**
     * Put a recycled module in the pool
     * @param uiModuleType The ui module type
     * @param baseUiModule The ui module
     */
    public abstract void putUiModule(int uiModuleType, BaseUiModule baseUiModule);

    /**
     * Try to pull a module out of the pool
     * @param viewType The type
     * @return The module if it is present, else absent
     */
    public abstract Optional<BaseUiModule> getUiModule(int viewType);
}
