/*
 * Feeds the two provider methods of BumperInitializeIocModule into a Dagger 1 graph. getBindings
 * contributes one ProvidesBinding per method, keyed by the fully qualified type name. Each binding
 * must be attached before use: attach asks the linker for its dependency bindings, getDependencies
 * reports them, and get calls the module method with their current values. The listener binding
 * depends on the BumperOption binding by key.
 */
package com.torlator.awe.ads.bumper

import android.content.Context

import com.syladex.awe.core.auth.authentication.AuthenticationAgent

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `BumperInitializeIocModule$$ModuleAdapter` : ModuleAdapter<BumperInitializeIocModule>(BumperInitializeIocModule::class.java, `BumperInitializeIocModule$$ModuleAdapter`.Companion.INJECTS, `BumperInitializeIocModule$$ModuleAdapter`.Companion.STATIC_INJECTIONS, false, `BumperInitializeIocModule$$ModuleAdapter`.Companion.INCLUDES, false, true) {

    override fun newModule(): BumperInitializeIocModule {
        return BumperInitializeIocModule()
    }

    override fun getBindings(map: BindingsGroup, module: BumperInitializeIocModule) {
        // These string keys must match the keys requested in attach. The listener adapter requests
        // the BumperOption key, so it resolves to the first binding here, and renaming either
        // class means updating these strings.
        map.contributeProvidesBinding("com.torlator.awe.ads.bumper.BumperOption", ProvideBumperOptionProvidesAdapter(module))
        map.contributeProvidesBinding("com.torlator.awe.ads.bumper.BumperAuthenticationStateChangeListener",
                ProvideBumperAuthChangeListenerProvidesAdapter(module))
    }

    /**
     * A [Binding] which calls [BumperInitializeIocModule.provideBumperOption] and can resolve its dependencies.
     */
    class ProvideBumperOptionProvidesAdapter(private val module: BumperInitializeIocModule) : ProvidesBinding<BumperOption>("com.torlator.awe.ads.bumper.BumperOption", true, "com.torlator.awe.ads.bumper.BumperInitializeIocModule", "provideBumperOption") {
        /**
         * Set only in attach, so calling get or getDependencies first throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var context: Binding<Context>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // Context has no provider in this module, so it must come from another module in the
            // graph. The cast is unchecked.
            context = linker.requestBinding("android.content.Context", BumperInitializeIocModule::class.java, javaClass.classLoader) as Binding<Context>
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectBindings: MutableSet<Binding<*>>) {
            getBindings.add(context)
        }

        override fun get(): BumperOption {
            return module.provideBumperOption(context.get())
        }
    }

    /**
     * A [Binding] which calls [BumperInitializeIocModule.provideBumperAuthChangeListener] and can resolve its dependencies.
     */
    class ProvideBumperAuthChangeListenerProvidesAdapter(private val module: BumperInitializeIocModule) : ProvidesBinding<BumperAuthenticationStateChangeListener>("com.torlator.awe.ads.bumper.BumperAuthenticationStateChangeListener", true, "com.torlator.awe.ads.bumper.BumperInitializeIocModule", "provideBumperAuthChangeListener") {
        /**
         * Same rule as above: both fields are set only by attach.
         */
        private lateinit var authenticationAgent: Binding<AuthenticationAgent>
        private lateinit var bumperOption: Binding<BumperOption>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            authenticationAgent = linker.requestBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", BumperInitializeIocModule::class.java, javaClass.classLoader) as Binding<AuthenticationAgent>
            bumperOption = linker.requestBinding("com.torlator.awe.ads.bumper.BumperOption", BumperInitializeIocModule::class.java, javaClass.classLoader) as Binding<BumperOption>
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectBindings: MutableSet<Binding<*>>) {
            getBindings.add(authenticationAgent)
            getBindings.add(bumperOption)
        }

        override fun get(): BumperAuthenticationStateChangeListener {
            return module.provideBumperAuthChangeListener(authenticationAgent.get(), bumperOption.get())
        }
    }

    companion object {
        /**
         * The members/ prefix marks a members-injection key, which is the form the injects entry
         * takes.
         */
        private val INJECTS = arrayOf("members/com.torlator.awe.ads.bumper.BumperAuthenticationStateChangeListener")
        private val STATIC_INJECTIONS = arrayOf<Class<out Any>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
