/*
 * Moves UI modules in and out of a RecyclerView pool by way of their view holders. putUiModule
 * stamps the holder with the given type before pooling it, and getUiModule pulls a holder of a
 * type and returns the module that holder carries.
 */
package com.torlator.awe.gridtape.module;

import android.support.v7.widget.RecyclerView;

import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.google.common.base.Optional;

import java.lang.reflect.Field;

public class DefaultUiModuleRecyclePoolProxy extends UiModuleRecyclePoolProxy {

    private static Field sItemTypeField;

    static {
        try {
            // The pool files holders under their item view type, which has no public setter, so
            // the field is opened once here by reflection; if it is missing, the class fails to
            // load.
            sItemTypeField = RecyclerView.ViewHolder.class.getDeclaredField("mItemViewType");
            sItemTypeField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }
    public DefaultUiModuleRecyclePoolProxy(RecyclerView.RecycledViewPool mRecycledViewPool) {
        super(mRecycledViewPool);
    }

    @Override
    public void putUiModule(int uiModuleType, BaseUiModule baseUiModule) {
        final UiModuleViewHolder holder = baseUiModule.getViewHolder();
        try {
            sItemTypeField.set(holder, uiModuleType);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        getRecycledViewPool().putRecycledView(holder);
    }

    @Override
    public Optional<BaseUiModule> getUiModule(int viewType) {
        final RecyclerView.ViewHolder viewHolder = getRecycledViewPool().getRecycledView(viewType);
        if (viewHolder != null && viewHolder instanceof UiModuleViewHolder) {
            return Optional.of(((UiModuleViewHolder) viewHolder).getUiModule());
        }
        return Optional.absent();
    }
}
