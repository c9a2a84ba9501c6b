package com.syladex.awe.atc.v5.legacy.model.tape.module;

/**
 * Contains all the rendering details necessary for a PlaceHolder module.
 *
 */
public class PlaceHolderUiModuleConfig implements UiModuleConfig {

    /**
     * Copy.
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // There is no state to carry over, so a fresh instance is a complete copy.
        return new PlaceHolderUiModuleConfig();
    }
}
