/*
 * Wires the nav drawer module into Dagger 1 through an explicit adapter. The adapter hands Dagger
 * a fresh module instance and registers one provides binding, keyed by the menu array's class
 * name. At link time that binding asks the linker for the AppConfig binding and reports it as its
 * only dependency. On each get it passes the current AppConfig value to the module's provider
 * method, so every request builds a new menu.
 */
package com.cyromex.cowboystve.navdrawer

import com.torlator.awe.config.AppConfig
import com.torlator.awe.navdrawer.NavDrawerMenuArray

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * ModuleAdapter for CowboysNavDrawerIocModule.  (Dagger.Module)
 */
public class `CowboysNavDrawerIocModule$$ModuleAdapter` 
    : ModuleAdapter<CowboysNavDrawerIocModule> ( 
        CowboysNavDrawerIocModule::class.java,
        INJECTS,
        STATIC_INJECTIONS,
        true /*overrides*/,
        INCLUDES,
        false,
        false
    ) {

        companion object {
            /**
             * Keys are strings, and the members/ prefix marks a members-injection key, matching
             * the module's injects list.
             */
            private val INJECTS: Array<String> = kotlin.arrayOf("members/com.torlator.awe.navdrawer.NavDrawerMenuArray" )
            private val STATIC_INJECTIONS: Array<Class<*>> = kotlin.arrayOf<Class<*>>()
            private val INCLUDES: Array<Class<*>> = kotlin.arrayOf<Class<*>>()
        }
        
    override fun newModule() : CowboysNavDrawerIocModule
        = CowboysNavDrawerIocModule()
    
    override fun getBindings(bindings: BindingsGroup, module: CowboysNavDrawerIocModule) {
        bindings.contributeProvidesBinding("com.torlator.awe.navdrawer.NavDrawerMenuArray",
            ProvideNavDrawerMenuArrayProvidesAdapter(module))
    }
        
    public class ProvideNavDrawerMenuArrayProvidesAdapter(private val module: CowboysNavDrawerIocModule) 
        : ProvidesBinding<NavDrawerMenuArray>("com.torlator.awe.navdrawer.NavDrawerMenuArray", false,
            "com.cyromex.cowboystve.navdrawer.CowboysNavDrawerIocModule", "provideNavDrawerMenuArray") {
            
        private var appConfig: Binding<com.torlator.awe.config.AppConfig>? = null
        
        init {
            setLibrary(false)
        }
        
        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            // The request is made by string key, and the module class and class loader tell the
            // linker where the request came from.
            appConfig = linker.requestBinding("com.torlator.awe.config.AppConfig",
                CowboysNavDrawerIocModule::class.java, javaClass.classLoader) as Binding<com.torlator.awe.config.AppConfig>
        }
        
        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            // attach must run before this method and before get, or the !! throws a
            // NullPointerException.
            getBindings.add(appConfig!!)
        }
        
        override fun get(): NavDrawerMenuArray  
            = module.provideNavDrawerMenuArray(appConfig!!.get()) 
        
    } // ProvideNavDrawerMenuArrayProvidesAdapter

} // CowboysNavDrawerIocModule$$ModuleAdapter
