package com.syladex.awe.atc.v5.legacy.model.tape.module;

/**
 * Contains all the rendering details necessary for a Row module.
 *
 */
public class RowUiModuleConfig implements UiModuleConfig {

    /**
     * Copy.
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // This config holds no fields, so a new instance is equivalent to the original.
        return new RowUiModuleConfig();
    }
}
