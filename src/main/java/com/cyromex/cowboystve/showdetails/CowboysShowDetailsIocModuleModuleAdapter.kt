/*
 * Registers the show details module's single binding with the Dagger 1 graph. The adapter flags
 * match the module annotation: overrides true, complete false and library true, with nothing
 * listed for injection or static injection.
 */
package com.cyromex.cowboystve.showdetails

import com.torlator.awe.ui.showdetails.VideoPageTabs

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * A [dagger.internal.ModuleAdapter] for [com.cyromex.cowboystve.showdetails.CowboysShowDetailsIocModule].
 */
class `CowboysShowDetailsIocModule$$ModuleAdapter` : ModuleAdapter<CowboysShowDetailsIocModule> {

  companion object {
    private val INJECTS: Array<String> = arrayOf()
    private val STATIC_INJECTIONS: Array<Class<*>> = arrayOf()
    private val INCLUDES: Array<Class<*>> = arrayOf()
  }

  constructor() : super(CowboysShowDetailsIocModule::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true)  

  override fun getBindings(map: BindingsGroup, module: CowboysShowDetailsIocModule) {
    // The adapter name carries the JVM name that Kotlin gives the module's internal method.
    map.contributeProvidesBinding("com.torlator.awe.ui.showdetails.VideoPageTabs", `ProvideVideoPageTabs$cowboys_releaseProvidesAdapter`(module))
  }
  
  /**
   * A {@link ProvidesBinding} for {@link com.torlator.awe.ui.showdetails.VideoPageTabs VideoPageTabs}.
   * Module {@link com.cyromex.cowboystve.showdetails.CowboysShowDetailsIocModule CowboysShowDetailsIocModule}, method {@link com.cyromex.cowboystve.showdetails.CowboysShowDetailsIocModule#provideVideoPageTabs$cowboys_release provideVideoPageTabs()}.
   */
  class `ProvideVideoPageTabs$cowboys_releaseProvidesAdapter`(private val module: CowboysShowDetailsIocModule)  : ProvidesBinding<VideoPageTabs>("com.torlator.awe.ui.showdetails.VideoPageTabs", true, "com.cyromex.cowboystve.showdetails.CowboysShowDetailsIocModule", "provideVideoPageTabs\$cowboys_release")   {

    init {
     setLibrary(true)
    }

    override fun get(): VideoPageTabs {
      return module.provideVideoPageTabs()
    }
    
  }
  
}
