/*
 * Adapts NavDrawerIocModule to Dagger 1's runtime graph, and getBindings registers one
 * ProvidesBinding for each provider method under the key string of its type. Each binding resolves
 * its dependencies from the Linker in attach, reports them in getDependencies and calls the module
 * method in get, so attach must run before get. The list adapter's binding requests the menu array
 * key, so it receives whatever the menu array binding produces.
 */
package com.torlator.awe.navdrawer

import com.torlator.awe.config.AppConfig
import com.syladex.awe.core.uic.utils.TintHelper

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `NavDrawerIocModule$$ModuleAdapter` : ModuleAdapter<NavDrawerIocModule> {

    companion object {
        /**
         * The keys prefixed with members/ name the classes listed in the module annotation's
         * injects.
         */
        private val INJECTS = arrayOf(
                "members/com.torlator.awe.navdrawer.NavDrawerMenuArray", "members/com.torlator.awe.navdrawer.NavDrawerListAdapter")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }

    /**
     * The arguments after the module class follow the annotation: no static injections, overrides
     * false, no includes, complete false and library true.
     */
    constructor() : super(NavDrawerIocModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {}

    override fun getBindings(graph: BindingsGroup, module: NavDrawerIocModule) {
        // Each key string must match the fully qualified return type, or requests for that type
        // will not find these bindings.
        graph.contributeProvidesBinding("com.torlator.awe.navdrawer.NavDrawerMenuArray", ProvideNavDrawerMenuArrayProvidesAdapter(module))
        graph.contributeProvidesBinding("com.torlator.awe.navdrawer.NavDrawerListAdapter", ProvidesNavDrawerListAdapterProvidesAdapter(module))
    }

    class ProvideNavDrawerMenuArrayProvidesAdapter (private val module: NavDrawerIocModule) : ProvidesBinding<NavDrawerMenuArray>("com.torlator.awe.navdrawer.NavDrawerMenuArray", false, "com.torlator.awe.navdrawer.NavDrawerIocModule", "provideNavDrawerMenuArray") {
        private lateinit var appConfig: Binding<AppConfig>

        init {
            // Marks the binding as library, so the graph does not report it when nothing uses it.
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // appConfig is lateinit, so reading it before attach throws. The linker must attach
            // this binding before get or getDependencies runs.
            appConfig = linker.requestBinding("com.torlator.awe.config.AppConfig", NavDrawerIocModule::class.java, javaClass.getClassLoader()) as Binding<AppConfig>
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(appConfig);
        }

        override fun get (): NavDrawerMenuArray {
            return module.provideNavDrawerMenuArray(appConfig.get())
        }

    }

    class ProvidesNavDrawerListAdapterProvidesAdapter(private val module: NavDrawerIocModule) : ProvidesBinding<NavDrawerListAdapter>("com.torlator.awe.navdrawer.NavDrawerListAdapter", false, "com.torlator.awe.navdrawer.NavDrawerIocModule", "providesNavDrawerListAdapter") {
        private lateinit var tintHelper: Binding<TintHelper>
        private lateinit var navDrawerMenuArray: Binding<NavDrawerMenuArray>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            tintHelper = linker.requestBinding("com.syladex.awe.core.uic.utils.TintHelper", NavDrawerIocModule::class.java, javaClass.getClassLoader()) as Binding<TintHelper>
            navDrawerMenuArray = linker.requestBinding("com.torlator.awe.navdrawer.NavDrawerMenuArray", NavDrawerIocModule::class.java, javaClass.getClassLoader()) as Binding<NavDrawerMenuArray>
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(tintHelper);
            getBindings.add(navDrawerMenuArray);
        }

        override fun get(): NavDrawerListAdapter	{
            return module.providesNavDrawerListAdapter(tintHelper.get(), navDrawerMenuArray.get());
        }
    }
}
