/*
 * Adapter letting the Dagger 1 runtime use DfpBrandedAdTransformerIocModule without reflection: it
 * creates the module and registers one binding for DfpAdTagTransformer that delegates to
 * provideDfpAdTagTransformer.
 */
package com.torlator.awe.dfp

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * Flags follow ModuleAdapter's parameter order, so overrides, complete and library are all true,
 * and this DfpAdTagTransformer binding takes precedence over DfpIocModule's pass-through one.
 */
class `DfpBrandedAdTransformerIocModule$$ModuleAdapter` : ModuleAdapter<DfpBrandedAdTransformerIocModule>(DfpBrandedAdTransformerIocModule::class.java, `DfpBrandedAdTransformerIocModule$$ModuleAdapter`.Companion.INJECTS, `DfpBrandedAdTransformerIocModule$$ModuleAdapter`.Companion.STATIC_INJECTIONS, true, `DfpBrandedAdTransformerIocModule$$ModuleAdapter`.Companion.INCLUDES, true, true) {
    companion object {
        private val INJECTS = arrayOf<String>()
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }

    override fun newModule(): DfpBrandedAdTransformerIocModule {
        return DfpBrandedAdTransformerIocModule()
    }

    override fun getBindings(library: BindingsGroup, module: DfpBrandedAdTransformerIocModule) {
        library.contributeProvidesBinding("com.torlator.awe.dfp.DfpAdTagTransformer", ProvideDfpAdTagTransformerProvidesAdapter(module))
    }

    /**
     * singleton = false, so every get() returns a new BrandDfpAdTagTransformer; with no
     * dependencies, attach and getDependencies need no override.
     */
    class ProvideDfpAdTagTransformerProvidesAdapter(private val module: DfpBrandedAdTransformerIocModule) : ProvidesBinding<DfpAdTagTransformer>("com.torlator.awe.dfp.DfpAdTagTransformer", false, "com.torlator.awe.dfp.DfpBrandedAdTransformerIocModule", "provideDfpAdTagTransformer") {
        init {
            setLibrary(true)
        }

        override fun get(): DfpAdTagTransformer {
            return module.provideDfpAdTagTransformer()
        }
    }
}
