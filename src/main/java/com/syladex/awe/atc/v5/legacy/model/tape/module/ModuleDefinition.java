package com.syladex.awe.atc.v5.legacy.model.tape.module;

/**
 * Definition of a module: its name and its UiModuleConfig.
 *
 */
public class ModuleDefinition {

    private final ModuleName mName;
    private final UiModuleConfig mConfig;

    /**
     * Default constructer that uses the passed in parameters.
     * @param name                  - Name of the module.
     * @param config                - UiModuleConfig specified for this module.
     *
     */
    public ModuleDefinition(ModuleName name, UiModuleConfig config) {
        // Both parts are required, so getName and getConfig never return null. A null in either
        // throws before any field is set.
        if( name == null ||  config == null) {
            throw new IllegalArgumentException("Parameters cannot be null!");
        }
        mName = name;
        mConfig = config;
    }

    public ModuleName getName() {
        return mName;
    }

    public UiModuleConfig getConfig() {
        return mConfig;
    }
}
