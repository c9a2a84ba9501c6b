/*
 * Serves as the base holder for module views: the module goes to RecyclerView.ViewHolder as its
 * item view and is also kept with its module type.
 */
package com.torlator.awe.gridtape.module.viewholders;

import android.support.v7.widget.RecyclerView;

import com.torlator.awe.gridtape.module.impl.BaseUiModule;

public abstract class UiModuleViewHolder extends RecyclerView.ViewHolder {

    /**
     * The same object as itemView, kept with its module type so no cast is needed.
     */
    private BaseUiModule<?, ?> mUiModule;

    public UiModuleViewHolder(BaseUiModule<?, ?> uiModule) {
        super(uiModule);
        mUiModule = uiModule;
    }

    /**
     * Gets the attached uiModule
     * @return The attached uiModule
     */
    public BaseUiModule<?, ?> getUiModule() {
        return mUiModule;
    }

    /**
     * Reset the view.
     */
    public abstract void resetView();
}
