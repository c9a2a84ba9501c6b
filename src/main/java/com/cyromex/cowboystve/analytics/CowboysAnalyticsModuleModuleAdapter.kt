/*
 * Registers CowboysAnalyticsModule's two providers with Dagger 1. Each provider first asks the
 * Linker in attach for the bindings of its parameters and reports them in getDependencies. Then
 * get() resolves those bindings and calls the module method, so attach must run before get.
 */
package com.cyromex.cowboystve.analytics

import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers
import com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers
import com.torlator.awe.analytics.implementation.fabric.FabricAnswerApplicationHandler
import com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsApplicationController
import com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoController

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * The sixth argument, complete, is false and matches the module annotation. This lets the linker
 * accept dependencies that this module does not bind.
 */
class `CowboysAnalyticsModule$$ModuleAdapter` : ModuleAdapter<CowboysAnalyticsModule>(CowboysAnalyticsModule::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true) {
    class ProvidesVideoAnalyticsSubscriberSupplierProvidesAdapter(private val module: CowboysAnalyticsModule) : ProvidesBinding<VideoAnalyticsSubscribers>("com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers", false, "com.cyromex.cowboystve.analytics.CowboysAnalyticsModule", "providesVideoAnalyticsSubscriberSupplier") {
        /**
         * Stays null until attach runs.
         */
        private var google: Binding<GoogleAnalyticsVideoController>? = null

        init {
            setLibrary(true)
        }

        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            // Requests the controller binding by its type-name key. The module class is named as
            // the requester so that a missing binding can be reported against it. The result is
            // cast from the untyped Binding the linker returns.
            google = linker.requestBinding("com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoController", CowboysAnalyticsModule::class.java, javaClass.classLoader) as Binding<GoogleAnalyticsVideoController>
        }

        /**
         * Reports the linked binding so Dagger can check the graph. The set passed in must be
         * non-null, or the !! throws.
         */
        override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
            getBindings!!.add(google)
        }

        /**
         * A new subscriber list is built on every call, because the binding is not a singleton.
         * google!! throws if attach has not run.
         */
        override fun get(): VideoAnalyticsSubscribers = module.providesVideoAnalyticsSubscriberSupplier(google!!.get())
    }

    /**
     * Same pattern with two dependencies. The fields are filled in attach and read in get.
     */
    class ProvideApplicationAnalyticsSubscribersProvidesAdapter(private val module: CowboysAnalyticsModule) : ProvidesBinding<ApplicationAnalyticsSubscribers>("com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers", false, "com.cyromex.cowboystve.analytics.CowboysAnalyticsModule", "provideApplicationAnalyticsSubscribers") {
        private var fabric: Binding<FabricAnswerApplicationHandler>? = null
        private var google: Binding<GoogleAnalyticsApplicationController>? = null

        init {
            setLibrary(true)
        }

        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            // Both bindings are requested in the same attach call, so either both are set or the
            // call fails.
            fabric = linker.requestBinding("com.torlator.awe.analytics.implementation.fabric.FabricAnswerApplicationHandler", CowboysAnalyticsModule::class.java, javaClass.classLoader) as Binding<FabricAnswerApplicationHandler>
            google = linker.requestBinding("com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsApplicationController", CowboysAnalyticsModule::class.java, javaClass.classLoader) as Binding<GoogleAnalyticsApplicationController>
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
            // Both linked bindings are reported to the linker, in the same order they were
            // requested.
            getBindings!!.add(fabric)
            getBindings.add(google)
        }

        /**
         * fabric is passed first and google second, matching the module method's parameter order.
         * Both !! assertions throw if attach has not run.
         */
        override fun get(): ApplicationAnalyticsSubscribers = module.provideApplicationAnalyticsSubscribers(fabric!!.get(), google!!.get())
    }

    companion object {
        /**
         * The "members/" prefix marks these as members-injection keys for the two subscriber
         * types. They are not provision keys.
         */
        private val INJECTS = arrayOf("members/com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers", "members/com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>?>(0)
        private val INCLUDES = arrayOfNulls<Class<*>?>(0)
    }

    public override fun newModule(): CowboysAnalyticsModule = CowboysAnalyticsModule()

    /**
     * Registers the application and video subscriber providers under keys that match their
     * ProvidesBinding constructors.
     */
    public override fun getBindings(bindings: BindingsGroup, module: CowboysAnalyticsModule) {
        bindings.contributeProvidesBinding("com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers", `CowboysAnalyticsModule$$ModuleAdapter`.ProvideApplicationAnalyticsSubscribersProvidesAdapter(module))
        bindings.contributeProvidesBinding("com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers", `CowboysAnalyticsModule$$ModuleAdapter`.ProvidesVideoAnalyticsSubscriberSupplierProvidesAdapter(module))
    }
}
