package com.torlator.awe.gridtape.module.presenters;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.Optional;

/**
 * UiModulePresenter.java
 * <p>
 * A presentation layer abstraction used to define how to populate a certain {@link BaseCellUiModule}
 * implementation given a {@link GridAsset}.
 * </p>
 */
public interface UiModulePresenter {

    /**
     * Indicates whether the given UiModulePresenter can populate the given
     * {@link BaseCellUiModule} with the given {@link GridAsset}.
     */
    boolean canPopulate(BaseCellUiModule module, Optional<GridAsset> gridAsset);

    /**
     * Called when the {@link BaseCellUiModule} from the model layer is ready for the UI to populate view objects.
     *
     * @param activity  The presenter may need to access resources such as view layout dimension values, which requires an {@link Activity}.
     * @param module    The model {@link BaseCellUiModule}.
     * @param gridAsset The optional asset bound to the model {@link BaseCellUiModule}
     */
    void onReady(Activity activity, BaseCellUiModule module, Optional<GridAsset> gridAsset);

    /**
     * Called when the {@link BaseCellUiModule} object from the model layer should be persisted and restored at some future time.
     * <p/>
     * The UI layer should store data here for the {@link #onRestored(BaseCellUiModule, Optional, BaseUiModule.ModuleState)} method to consume
     * when restoring the {@link BaseCellUiModule}.
     *
     * @param module    The model {@link BaseCellUiModule} object.
     * @param gridAsset The optional asset bound to the model {@link BaseCellUiModule}
     */
    void onRecycled(BaseCellUiModule module, Optional<GridAsset> gridAsset);

    /**
     * Called when a recycled {@link BaseCellUiModule} object needs to be restored.
     *
     * @param module      The model {@link BaseCellUiModule}.
     * @param gridAsset   The optional asset bound to the model {@link BaseCellUiModule}
     * @param moduleState The state preserved by onRecycled call that should be used for restoration purposes.
     */
    void onRestored(BaseCellUiModule module, Optional<GridAsset> gridAsset, @Nullable BaseUiModule.ModuleState moduleState);

    /**
     * Called when the {@link BaseCellUiModule} is currently on the screen.
     * <p/>
     * This is different from the fragment lifecycle events passed to
     * {@link #onFragmentLifecycleChange(BaseCellUiModule, LifecycleEvent)}.
     *
     * @param module     The current module on the screen.
     * @param gridAsset  The asset associated to the model {@link BaseCellUiModule}
     */
    void onDisplay(BaseCellUiModule module, Optional<GridAsset> gridAsset);

    /**
     * Events of the hosting fragment, forwarded to each module through onFragmentLifecycleChange.
     */
    public static enum LifecycleEvent {
        START, RESUME, PAUSE, STOP, DESTROY
    }

    /**
     * This is called on fragment lifecycle changes for the module, independent of whether
     * onDisplay has been called for it.
     */
    void onFragmentLifecycleChange(BaseCellUiModule baseCellUiModule, LifecycleEvent event);
}
