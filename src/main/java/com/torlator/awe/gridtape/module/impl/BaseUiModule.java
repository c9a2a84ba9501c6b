package com.torlator.awe.gridtape.module.impl;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.torlator.awe.BaseActivity;
import com.torlator.awe.gridtape.module.UiModuleBinder;
import com.torlator.awe.gridtape.module.UiModuleDataMapper;
import com.torlator.awe.gridtape.module.UiModuleFactory;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenter;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenterFactory;
import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.torlator.awe.ui.gridsystem.GridSystemLayout;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.UiModuleConfig;
import com.google.common.base.Optional;

import java.util.List;

import timber.log.Timber;

/**
 * Base view class for a module.  Subclasses must implement {@link BaseUiModule#getViewHolder()}.
 *
 * @param <MC> the ModuleConfig subclass defined by the UiModule which carries necessary attribute and style setup.
 * @param <VH> ViewHolder subclass for the UiModule
 */
public abstract class BaseUiModule<MC extends UiModuleConfig, VH extends UiModuleViewHolder> extends
        GridSystemLayout {

    /** contains the data set for this UiModule if any */
    private Optional<List<GridAsset>> mOptionalData = Optional.absent();
    /** data mapper to map data to the appropriate Views */
    private UiModuleDataMapper mDataMapper;
    /** the UiModuleBinder reference associated to this UiModule */
    private UiModuleBinder mUiModuleBinder;
    /** factory associated to this UiModule */
    private UiModuleFactory mUiModuleFactory;
    /** factory which provides a UiModulePresenter */
    private UiModulePresenterFactory mPresenterFactory;
    /** item id given to this UiModule */
    private ItemDefinition.ItemId mItemId;
    /** the item definition that defines this module */
    private ItemDefinition mItemDef;
    /** indicates if the UiModule should display locked content */
    private boolean mContentLocked;
    /**
     * An instance field, so it is set only after the GridSystemLayout constructor returns.
     * getClass() gives the concrete subclass, so each subclass logs under its own simple name.
     */
    protected String TAG = getClass().getSimpleName();

    public BaseUiModule(Context context) {
        this(context, null);
    }

    public BaseUiModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseUiModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ensures clicks on the cells are not ignored. Child views may still be clickable
        setClickable(true);
        // Only logs a warning; construction continues with whatever context was passed.
        if (!(context instanceof BaseActivity)) {
            Timber.tag(TAG).w("Context is not a BaseActivity and UIC styling will NOT work! Context: %s", context);
        }
    }

    /**
     * Sets the factory
     */
    public void setFactory(UiModuleFactory uiModuleFactory) {
        Timber.tag(TAG).v("[setFactory] %s - %s", hashCode(), uiModuleFactory);
        mUiModuleFactory = uiModuleFactory;
    }

    public UiModuleFactory getFactory() {
        return mUiModuleFactory;
    }

    /**
     * Sets the binder associated to this UiModule
     */
    public void setBinder(UiModuleBinder uiModuleBinder) {
        Timber.tag(TAG).v("[setBinder] %s - %s", hashCode(), uiModuleBinder);
        mUiModuleBinder = uiModuleBinder;
    }

    public UiModuleBinder getBinder() {
        return mUiModuleBinder;
    }

    /**
     * Sets the UiModulePresenterFactory to use for finding the proper presenter
     */
    public void setPresenterFactory(UiModulePresenterFactory uiModulePresenterFactory) {
        mPresenterFactory = uiModulePresenterFactory;
    }

    public UiModulePresenterFactory getPresenterFactory() {
        return mPresenterFactory;
    }

    /**
     * Sets the UiModuleDataMapper to use for mapping the data to presentation.
     */
    public void setDataMapper(UiModuleDataMapper uiModuleDataMapper) {
        mDataMapper = uiModuleDataMapper;
    }

    public UiModuleDataMapper getDataMapper() {
        return mDataMapper;
    }

    /**
     * Meant to return the view holder associated to this UI Module
     */
    public abstract VH getViewHolder();

    public ItemDefinition.ItemId getItemId() {
        return mItemId;
    }

    /**
     * Convenience method to quickly set the itemId for this module
     */
    public void setItemId(ItemDefinition.ItemId itemId) {
        Timber.tag(TAG).v("[setItemId] {%s} itemId: %s", hashCode(), itemId);
        mItemId = itemId;
    }

    /**
     * Sets the ItemDef which contains the ModuleDef and the config for the module.
     */
    public void setItemDefinition(ItemDefinition itemDefinition) {
        Timber.tag(TAG).v("[setItemDefinition] {%s} itemId: %s", hashCode(), itemDefinition);
        mItemDef = itemDefinition;
    }

    public ItemDefinition getItemDefinition() {
        return mItemDef;
    }

    public MC getModuleConfig() {
        // Requires setItemDefinition first, or this throws NullPointerException. The cast is
        // unchecked, so a config of the wrong type fails only where the caller uses it as MC.
        return (MC) mItemDef.getModuleDefinition().getConfig();
    }

    /**
     * Sets if the content is locked or not. Meant to inform the Module to prevent access to content.
     */
    public void setContentLocked(boolean isLocked) {
        // Only stored here; nothing in this class reads it besides isContentLocked.
        mContentLocked = isLocked;
    }

    public boolean isContentLocked() {
        return mContentLocked;
    }

    /**
     * Sets the data which this module may use to populate views
     */
    public void setData(List<GridAsset> items) {
        // items must be non-null: size() throws before anything is stored. An empty list is stored
        // as present data.
        Timber.tag(TAG).v("[setData] {%s} item size: %s", hashCode(), items.size());
        // Optional.of wraps the same list instance, so later changes to the caller's list are
        // visible through getData.
        mOptionalData = Optional.of(items);
    }

    public Optional<List<GridAsset>> getData() {
        return mOptionalData;
    }

    /**
     * @param activity An activity which the module should use as a context.
     */
    public void onReady(Activity activity) {
        // The base lifecycle hooks only log. Subclasses call super and then do their own work.
        Timber.tag(TAG).v("[onReady] {%s}", hashCode());
    }

    public void onDisplay() {
        Timber.tag(TAG).v("[onDisplay] {%s}", hashCode());
    }

    public void onRestored(@Nullable ModuleState moduleState) {
        Timber.tag(TAG).v("[onRestored] {%s} moduleState= %s", hashCode(), moduleState);
    }

    @Nullable
    public ModuleState onRecycled() {
        Timber.tag(TAG).v("[onRecycled] {%s}", hashCode());
        // Null means this module keeps no state across recycling.
        return null;
    }

    public void onFragmentLifecycleChange(UiModulePresenter.LifecycleEvent event) {
        Timber.tag(TAG).v("[onFragmentLifecycleChange] {%s} event= %s", hashCode(), event);
    }

    /**
     * Marker type with no methods. Subclasses define what a saved state carries.
     */
    public interface ModuleState {}
}
