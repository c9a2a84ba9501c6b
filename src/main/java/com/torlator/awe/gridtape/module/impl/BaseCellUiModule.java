package com.torlator.awe.gridtape.module.impl;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.cta.ActionHandler;
import com.torlator.awe.gridtape.module.UiModuleDataMapper;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenter;
import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;
import com.syladex.awe.atc.v5.legacy.model.tape.module.UiModuleConfig;
import com.google.common.base.Optional;

import java.util.List;

import timber.log.Timber;

/**
 * Base class for cell UiModules which separates the View concerns from the Presenter implementations.
 * The presenter found through the presenter factory is used to populate the cell.
 */
public abstract class BaseCellUiModule<C extends UiModuleConfig.CellModuleConfig, VH extends UiModuleViewHolder> extends BaseUiModule<C, VH> {

    // holds the reference to the primary action of the asset
    private Optional<Action> mOptionalPrimaryAction = Optional.absent();
    /**
     * Both action fields start absent, and retrieveActions replaces them with the asset's values.
     * It clears them when an asset yields none, so values from an earlier asset do not stay.
     */
    private Optional<List<CallToAction>> mOptionalCallToActionList = Optional.absent();

    /**
     * Null until setActionHandler is called. performClick dereferences it whenever a primary
     * action is present.
     */
    private ActionHandler mActionHandler;

    public BaseCellUiModule(Context context) {
        this(context, null);
    }

    public BaseCellUiModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCellUiModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs once, after the superclass constructor, whichever constructor was used.
        init();
    }

    public void init() {
        // Inflates the overlay into this view, which is what lets getRootView find its container.
        LayoutInflater.from(getContext()).inflate(R.layout.awe_foreground_overlay_layout, this);
        // getRootView is overridden below, so the listener goes on the overlay container. Clicks
        // anywhere on the overlay are forwarded to this module's performClick.
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseCellUiModule.this.performClick();
            }
        });
    }

    /**
     * Reference to the Foreground overlay view which includes the components of the Cell which "pop" over the content.
     */
    @Override
    public ViewGroup getRootView() {
        // Overrides View.getRootView to return the overlay container instead of the window root.
        // It yields null if called before init has inflated the layout.
        return findViewById(R.id.awe_foregroundoverlay_container);
    }

    public void setActionHandler(ActionHandler actionHandler) {
        Timber.tag(TAG).v("[setActionHandler] %s - %s", hashCode(), actionHandler);
        mActionHandler = actionHandler;
    }

    public ActionHandler getActionHandler() {
        return mActionHandler;
    }

    /**
     * Set the primary action for this module
     */
    public void setPrimaryAction(Action action) {
        // Optional.of throws NullPointerException on null, so the action must be non-null.
        mOptionalPrimaryAction = Optional.of(action);
    }

    /**
     * Get the primary action for this module
     *
     * @return the primary action
     */
    public Optional<Action> getPrimaryAction() {
        return mOptionalPrimaryAction;
    }

    /**
     * Set the List of CallToActions for this module
     */
    public void setCallToActionList(List<CallToAction> callToActionList) {
        // Optional.of throws NullPointerException on null, so the list must be non-null. An empty
        // list is stored as present.
        mOptionalCallToActionList = Optional.of(callToActionList);
    }

    /**
     * Get the List of CallToAction for this Module
     *
     * @return list of call to actions
     */
    public Optional<List<CallToAction>> getCallToActionList() {
        return mOptionalCallToActionList;
    }

    /**
     * Retrieves the actions from the data. This method runs in onReady.
     */
    protected void retrieveActions(GridAsset gridAsset) {
        // get the primary action and set it
        Optional<Action> primaryActionOptional = getDataMapper().getPrimaryAction((BaseAsset) gridAsset);
        // An absent result clears any previously set primary action.
        if (primaryActionOptional.isPresent()) {
            setPrimaryAction(primaryActionOptional.get());
        } else {
            mOptionalPrimaryAction = Optional.absent();
            Timber.tag(TAG).v("no primary action for cell.");
        }
        // get the call to action list and set it
        Optional<List<CallToAction>> callToActionListOptional = getDataMapper().getCallToActions((BaseAsset) gridAsset);
        if (callToActionListOptional.isPresent()) {
            setCallToActionList(callToActionListOptional.get());
        } else {
            mOptionalCallToActionList = Optional.absent();
            Timber.tag(TAG).v("no call to actions for cell.");
        }
    }

    /**
     * Handles the click of the view.
     *  Call super at the beginning of overriding methods to get click handling managed and increase
     *  click area.
     * @return true if the click was handled
     */
    @Override
    public boolean performClick() {
        // super.performClick returns true only if an OnClickListener on this module ran. The
        // primary action is the fallback when no listener consumed the click.
        boolean handled = super.performClick();
        // if the click not handled by the parent and we have a primary action
        // then we want to execute that action
        if (!handled && mOptionalPrimaryAction.isPresent()) {
            // The action handler must be set by now, or this throws NullPointerException.
            handled = mActionHandler.takeAction(getContext(), mOptionalPrimaryAction.get());
        }
        return handled;
    }

    @Override
    public void onReady(Activity activity) {
        super.onReady(activity);
        // Actions are retrieved before the presenter runs, so they are already set when its
        // onReady is called.
        Optional<GridAsset> assetOptional = getGridAsset();

        if (assetOptional.isPresent()) {
            retrieveActions(assetOptional.get());
        } else {
            Timber.tag(TAG).w("[onReady] No Grid Asset is available");

        }

        String presenterName = getClass().getCanonicalName();
        // The presenter is looked up again in every callback rather than kept. The factory gets
        // the current asset, which may be absent.
        Optional<UiModulePresenter> presenterOptional = getPresenterFactory().findPresenter(this, assetOptional);
        if (presenterOptional.isPresent()) {
            Timber.tag(TAG).v("[bindAsset] Populating cell... %s", presenterName);
            presenterOptional.get().onReady(activity, this, assetOptional);
        } else {
            Timber.tag(TAG).w("[bindAsset] No presenter available to populate... %s", presenterName);
        }
    }

    @Override
    public void onDisplay() {
        super.onDisplay();
        Optional<GridAsset> assetOptional = getGridAsset();
        Optional<UiModulePresenter> presenterOptional = getPresenterFactory().findPresenter(this, assetOptional);
        if (presenterOptional.isPresent()) {
            presenterOptional.get().onDisplay(this, assetOptional);
        } else {
            Timber.tag(TAG).w("[onDisplay] No Presenter is available");
        }
    }

    @Override
    public void onRestored(@Nullable ModuleState moduleState) {
        // Unlike the other callbacks here, this does not call super, so the base onRestored
        // logging does not run.
        Optional<GridAsset> assetOptional = getGridAsset();
        Optional<UiModulePresenter> presenterOptional = getPresenterFactory().findPresenter(this, assetOptional);
        if (presenterOptional.isPresent()) {
            presenterOptional.get().onRestored(this, assetOptional, moduleState);
        } else {
            Timber.tag(TAG).w("[onRestored] No Presenter is available");
        }
    }

    @Override
    @Nullable
    public ModuleState onRecycled() {
        Optional<GridAsset> assetOptional = getGridAsset();
        Optional<UiModulePresenter> presenterOptional = getPresenterFactory().findPresenter(this, assetOptional);
        if (presenterOptional.isPresent()) {
            // The presenter sees the module before super.onRecycled runs.
            presenterOptional.get().onRecycled(this, assetOptional);
        } else {
            Timber.tag(TAG).w("[onRecycled] No Presenter is available");
        }
        // BaseUiModule returns null, so this always returns null unless a subclass overrides it.
        return super.onRecycled();
    }

    @Override
    public void onFragmentLifecycleChange(UiModulePresenter.LifecycleEvent event) {
        super.onFragmentLifecycleChange(event);
        Optional<GridAsset> assetOptional = getGridAsset();
        Optional<UiModulePresenter> presenterOptional = getPresenterFactory().findPresenter(this, assetOptional);
        if (presenterOptional.isPresent()) {
            presenterOptional.get().onFragmentLifecycleChange(this, event);
        } else {
            Timber.tag(TAG).w("[onFragmentLifecycleChange] No Presenter is available");
        }
    }

    /**
     * Convenience method for retrieving the appropriate Grid Asset relative to the assets assigned
     * to this module.
     */
    protected Optional<GridAsset> getGridAsset() {
        // Unchecked cast. getModuleConfig needs setItemDefinition to have been called first.
        C moduleDefinition = (C) getModuleConfig();
        Optional<List<GridAsset>> assetOptional = getData();
        if (assetOptional.isPresent() ) {
            List<GridAsset> list = assetOptional.get();
            // Only the upper bound is checked, so the asset index must be non-negative. With 3
            // assets, index 2 picks the last one and index 3 gives absent.
            if (moduleDefinition.getAssetIndex() < list.size()) {
                return Optional.of(list.get(moduleDefinition.getAssetIndex()));
            } else {
                Timber.tag(TAG).w("Not enough assets for this cell!");
            }
        }

        // Absent when no data was set or the index is past the end of the list.
        return Optional.absent();
    }

}
