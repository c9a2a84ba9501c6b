/*
 * Gives every lifecycle callback of UiModulePresenter a default body that only writes a verbose
 * Timber log, and leaves canPopulate to subclasses. Subclasses override only the callbacks they
 * act on. The cell presenters here call super in some overrides, which keeps these log lines, and
 * skip it in others.
 */
package com.torlator.awe.gridtape.module.presenters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.Optional;

import timber.log.Timber;

public abstract class BaseUiModulePresenter implements UiModulePresenter {

    @Override
    public void onReady(@NonNull Activity activityContext, @NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        Timber.v("[onReady]");
    }

    @Override
    public void onDisplay(@NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        Timber.v("[onDisplay]");
    }

    /**
     * The saved module state may be null, and this default ignores it along with the asset.
     */
    @Override
    public void onRestored(@NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset, @Nullable BaseUiModule.ModuleState moduleState) {
        Timber.v("[onRestored]");
    }

    @Override
    public void onRecycled(@NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        Timber.v("[onRecycled]");
    }

    @Override
    public void onFragmentLifecycleChange(@NonNull BaseCellUiModule module, LifecycleEvent event) {
        Timber.v("[onFragmentLifecycleChange] event= %s", event);
    }
}
