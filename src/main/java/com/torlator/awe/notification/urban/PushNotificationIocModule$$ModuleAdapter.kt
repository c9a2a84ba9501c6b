/*
 * Registers PushNotificationIocModule's two provider methods with the Dagger 1 runtime, keyed by
 * class-name strings. getBindings adds one binding per provider. For the push manager, the linker
 * first calls attach, which resolves four dependency bindings. getDependencies then reports those
 * bindings for graph checks, and get passes their current values to providePushManager. attach
 * must run before getDependencies or get, because those methods use !! on fields that stay null
 * until attach runs. The configurators binding takes no inputs, so it only overrides get.
 */
package com.torlator.awe.notification.urban

import com.torlator.awe.notification.PushNotificationManager
import com.torlator.awe.notification.urban.integration.UrbanAirshipConfigurators
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.core.options.dev.DevOptions
import com.syladex.awe.core.watchlist.WatchlistAgent

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * The types listed in the module's injects.
 */
private val ENTRY_POINTS = arrayOf("com.torlator.awe.notification.PushNotificationManager")

/**
 * Classes whose static members are injected.
 */
private val STATIC_INJECTIONS = arrayOf<Class<*>>()

/**
 * The modules this module includes.
 */
private val INCLUDES = arrayOf<Class<*>>()

class `PushNotificationIocModule$$ModuleAdapter` : ModuleAdapter<PushNotificationIocModule>(
        com.torlator.awe.notification.urban.PushNotificationIocModule::class.java,
        ENTRY_POINTS,
        STATIC_INJECTIONS,
        false,
        INCLUDES,
        false,
        true) {

    override fun getBindings(bindings: BindingsGroup, module: PushNotificationIocModule) {
        // Keys are fully qualified type names. They must equal the strings passed to
        // requestBinding, or lookups fail. The configurators key added below is the same one the
        // push manager requests in attach, so this module satisfies that dependency itself.
        bindings.contributeProvidesBinding("com.torlator.awe.notification.PushNotificationManager",
                ProvidePushManagerProvidesAdapter(module))
        bindings.contributeProvidesBinding("com.torlator.awe.notification.urban.integration.UrbanAirshipConfigurators",
                ProvideUrbanAirshipConfiguratorsProvidesAdapter(module))
    }

    // The arguments are the key, singleton = true (matching @Singleton on providePushManager), the
    // module class name and the provider method name.
    class ProvidePushManagerProvidesAdapter(private val module: PushNotificationIocModule) : ProvidesBinding<PushNotificationManager>(
            "com.torlator.awe.notification.PushNotificationManager",
            true,
            "com.torlator.awe.notification.urban.PushNotificationIocModule",
            "providePushManager") {
        /**
         * These fields are null until attach fills them from the linker.
         */
        private var devOptions: Binding<DevOptions>? = null
        private var agent: Binding<WatchlistAgent>? = null
        private var fetcher: Binding<AssetFetcher>? = null
        private var configurators: Binding<UrbanAirshipConfigurators>? = null

        init {
            // Marks the binding as library, matching library = true on the module.
            setLibrary(true)
        }

        /**
         * requestBinding returns an untyped Binding, so each cast below is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            // Each request names PushNotificationIocModule as the class that needs the binding and
            // uses this adapter's class loader.
            devOptions = linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions",
                    PushNotificationIocModule::class.java, javaClass.classLoader) as Binding<DevOptions>
            agent = linker.requestBinding("com.syladex.awe.core.watchlist.WatchlistAgent",
                    PushNotificationIocModule::class.java, javaClass.classLoader) as Binding<WatchlistAgent>
            fetcher = linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher",
                    PushNotificationIocModule::class.java, javaClass.classLoader) as Binding<AssetFetcher>
            configurators = linker.requestBinding("com.torlator.awe.notification.urban.integration.UrbanAirshipConfigurators",
                    PushNotificationIocModule::class.java, javaClass.classLoader) as Binding<UrbanAirshipConfigurators>
        }

        /**
         * Reports all four inputs so the graph can validate and link them. Calling this before
         * attach throws on the !!.
         */
        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(devOptions!!)
            getBindings.add(agent!!)
            getBindings.add(fetcher!!)
            getBindings.add(configurators!!)
        }

        override fun get(): PushNotificationManager {
            // The argument order must match providePushManager's parameters: devOptions, agent,
            // fetcher, configurators. Each value is read from its binding at call time.
            return module.providePushManager(devOptions!!.get(), agent!!.get(), fetcher!!.get(), configurators!!.get())
        }
    }

    // Not a singleton (false), because provideUrbanAirshipConfigurators has no @Singleton
    // annotation.
    class ProvideUrbanAirshipConfiguratorsProvidesAdapter(private val module: PushNotificationIocModule) : ProvidesBinding<UrbanAirshipConfigurators>(
            "com.torlator.awe.notification.urban.integration.UrbanAirshipConfigurators",
            false,
            "com.torlator.awe.notification.urban.PushNotificationIocModule",
            "provideUrbanAirshipConfigurators") {

        /**
         * No attach or getDependencies override is needed, because the provider has no parameters.
         */
        init {
            setLibrary(true)
        }

        override fun get(): UrbanAirshipConfigurators {
            return module.provideUrbanAirshipConfigurators()
        }
    }
}
