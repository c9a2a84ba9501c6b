/*
 * Registers the single provider of ShowDetailsIocModule with Dagger's graph. getBindings adds a
 * ProvidesBinding keyed by VideoPageTabs' class name, and its get calls provideVideoPageTabs on
 * the module. The flags passed to the superclass match the module annotation: not complete,
 * library, no overrides.
 */
package com.torlator.awe.ui.showdetails

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * Module adapter for [ShowDetailsIocModule]; Dagger looks it up by this class name.
 */
class `ShowDetailsIocModule$$ModuleAdapter` : ModuleAdapter<ShowDetailsIocModule>
(ShowDetailsIocModule::class.java, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/) {
    override fun getBindings(binding: BindingsGroup, module: ShowDetailsIocModule) {
        // The key must equal the string that consumers of VideoPageTabs request, or Dagger cannot
        // resolve them.
        binding.contributeProvidesBinding("com.torlator.awe.ui.showdetails.VideoPageTabs", `ProvideVideoPageTabs$framework_releaseProvidesAdapter`(module))
    }

    /**
     * The second argument, true, marks the binding as a singleton, so Dagger keeps the first
     * instance.
     */
    class `ProvideVideoPageTabs$framework_releaseProvidesAdapter`(private val module: ShowDetailsIocModule) : ProvidesBinding<VideoPageTabs>("com.torlator.awe.ui.showdetails.VideoPageTabs", true, "com.torlator.awe.ui.showdetails.ShowDetailsIocModule", "provideVideoPageTabs\$framework_release") {
        init {
            setLibrary(true)
        }

        override fun get(): VideoPageTabs = module.provideVideoPageTabs()
    }

    companion object {
        private val INJECTS = arrayOf("members/com.torlator.awe.ui.showdetails.VideoPageTabs")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
