package com.torlator.awe.gridtape.module.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.torlator.awe.gridtape.adapter.BaseUiModuleAdapter;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenter;
import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.tape.module.UiModuleConfig;

import java.util.Map;

/**
 * Extension to BaseUiModule which extends interaction with an implementation of a BaseUiModuleAdapter.
 * A UiModuleAdapter can hold and display many Views which must be kept in sync with the lifecycle of the UiModules
 * which provide the context to display the Views.
 *
 * @param <MC> a subclass of ModuleConfig
 * @param <VH> a subclass of UiModuleViewHolder
 */
public abstract class BaseAdapterDrivenUiModule<MC extends UiModuleConfig, VH extends UiModuleViewHolder> extends BaseUiModule<MC, VH> {

    /**
     * @see {@link android.view.View#View(Context)}
     */
    public BaseAdapterDrivenUiModule(Context context) {
        super(context);
    }

    /**
     * @see {@link android.view.View#View(Context, AttributeSet)}
     */
    public BaseAdapterDrivenUiModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see {@link android.view.View#View(Context, AttributeSet, int)}
     */
    public BaseAdapterDrivenUiModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Override from BaseUiModule. This UiModule does not need to interact with a presenter. Instead, notify
     * each allocated view of the active event.
     */
    @Override
    public void onFragmentLifecycleChange(UiModulePresenter.LifecycleEvent event) {
        // super runs first so this module logs the event itself; every view the adapter has handed
        // out then gets the same event.
        super.onFragmentLifecycleChange(event);
        notifyViewsOfLifecycleEvent(event);
    }

    /**
     * Notifies all views from the UiModule Adapter of the event.
     */
    protected void notifyViewsOfLifecycleEvent(UiModulePresenter.LifecycleEvent event) {
        // With no adapter yet, only this module sees the event and no allocated view is told.
        if (getAdapter() != null) {
            // Only the keys, the allocated modules, are used; the Integer values are ignored. An
            // allocated module that is itself adapter-driven passes the event on to its own views.
            for (Map.Entry<BaseUiModule, Integer> entry : getAdapter().getAllocatedViews().entrySet()) {
                entry.getKey().onFragmentLifecycleChange(event);
            }
        }
    }

    /**
     * Meant to return the UiModule Adapter whose allocated views are notified of lifecycle events.
     */
    protected abstract BaseUiModuleAdapter getAdapter();
}
