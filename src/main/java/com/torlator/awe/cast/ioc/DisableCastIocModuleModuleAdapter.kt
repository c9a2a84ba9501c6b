/*
 * Dagger 1 module adapter for DisableCastIocModule: newModule creates the module, and getBindings
 * registers one ProvidesBinding under the CastConfigHelper key. That binding's attach asks the
 * Linker for the DevOptions and ChromecastBosConfigV1 bindings, getDependencies reports them for
 * graph checks, and get passes their values to provideCastConfigHelper. attach must therefore run
 * before get.
 */
package com.torlator.awe.cast.ioc

import com.torlator.awe.cast.helper.CastConfigHelper
import com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1
import com.syladex.awe.core.options.dev.DevOptions

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

// Dagger looks this adapter up by its generated class name.
class `DisableCastIocModule$$ModuleAdapter` : ModuleAdapter<DisableCastIocModule>(DisableCastIocModule::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true) {
    /**
     * These stay empty because the module declares no injects, static injections or includes; the
     * constructor flags passed with them mark it as overriding, incomplete and a library, matching
     * its annotation.
     */
    companion object {
        private val INJECTS = arrayOf<String>()
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }

    public override fun newModule(): DisableCastIocModule {
        return DisableCastIocModule()
    }

    public override fun getBindings(group: BindingsGroup, module: DisableCastIocModule) {
        group.contributeProvidesBinding("com.torlator.awe.cast.helper.CastConfigHelper", ProvideCastConfigHelperProvidesAdapter(module))
    }

    class ProvideCastConfigHelperProvidesAdapter(private val module: DisableCastIocModule) : ProvidesBinding<CastConfigHelper>("com.torlator.awe.cast.helper.CastConfigHelper", false, "com.torlator.awe.cast.ioc.DisableCastIocModule", "provideCastConfigHelper") {
        private var devOptions: Binding<DevOptions>? = null
        private var chromecastBosConfigV1: Binding<ChromecastBosConfigV1>? = null

        init {
            // A library binding is not reported as unused when nothing in the graph requests it.
            setLibrary(true)
        }

        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            devOptions = linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions", DisableCastIocModule::class.java, javaClass.classLoader) as Binding<DevOptions>
            chromecastBosConfigV1 = linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1", DisableCastIocModule::class.java, javaClass.classLoader) as Binding<ChromecastBosConfigV1>
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(devOptions)
            getBindings.add(chromecastBosConfigV1)
        }

        override fun get(): CastConfigHelper {
            // Both bindings stay null until attach has run, so calling get earlier throws a
            // NullPointerException.
            return module.provideCastConfigHelper(devOptions!!.get(), chromecastBosConfigV1!!.get())
        }
    }
}
