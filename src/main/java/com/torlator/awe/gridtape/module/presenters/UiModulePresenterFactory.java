package com.torlator.awe.gridtape.module.presenters;

import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.Optional;

import java.util.HashSet;
import java.util.Set;

/**
 * UiModulePresenterFactory.java
 * <p>
 * A bean used to store a set of UiModulePresenters and determine if one can populate a given
 * BaseCellUiModule and asset.
 */
public class UiModulePresenterFactory {

    /**
     * Held in a set, so adding the same presenter twice keeps one entry.
     */
    private Set<UiModulePresenter> mPresenters;

    public UiModulePresenterFactory() {
        mPresenters = new HashSet<>();
    }

    /**
     * Add a new ui module presenter to this factory.
     */
    public void addPresenter(UiModulePresenter presenter) {
        mPresenters.add(presenter);
    }

    /**
     * Find the first {@link UiModulePresenter} whose
     * {@link UiModulePresenter#canPopulate(BaseCellUiModule, Optional)} returns true
     * for the given model {@link BaseCellUiModule} and {@link GridAsset}.
     * <p>
     * If no {@link UiModulePresenter} instance is found, {@link Optional#absent()} is returned.
     */
    public Optional<UiModulePresenter> findPresenter(BaseCellUiModule module, Optional<GridAsset> gridAsset) {
        // A HashSet has no fixed iteration order. When several presenters accept the same module
        // and asset, which one is returned does not follow insertion order.
        for (UiModulePresenter presenter : mPresenters) {
            if (presenter.canPopulate(module, gridAsset)) {
                return Optional.of(presenter);
            }
        }
        return Optional.absent();
    }
}
