/*
 * Registers LinearScheduleIocModule's two providers under string keys in a Dagger 1 graph. It
 * passes false for complete, because DevOptions and ScheduleConfiguration are requested here but
 * bound in other modules. It also overrides newModule, so the graph can create the module itself.
 * The view-model adapter depends on the fetcher key that the other adapter registers, so resolving
 * a view model first resolves the fetcher, which in turn reads DevOptions.
 */
package com.torlator.awe.ui.linear

import com.torlator.awe.schedule.ScheduleConfiguration
import com.syladex.awe.core.linear.LinearAssetsFetcher
import com.syladex.awe.core.options.dev.DevOptions

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `LinearScheduleIocModule$$ModuleAdapter` : ModuleAdapter<com.torlator.awe.ui.linear.LinearScheduleIocModule>(com.torlator.awe.ui.linear.LinearScheduleIocModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

  override fun getBindings(map: BindingsGroup, module: com.torlator.awe.ui.linear.LinearScheduleIocModule): Unit {
    map.contributeProvidesBinding("com.syladex.awe.core.linear.LinearAssetsFetcher", ProvideLinearAssetsFetcherProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.ui.linear.LinearScheduleViewModel", ProvideLinearScheduleViewModelProvidesAdapter(module))
  }

  /**
   * A no-argument constructor is enough here because the module holds no state.
   */
  override fun newModule(): com.torlator.awe.ui.linear.LinearScheduleIocModule {
    return  com.torlator.awe.ui.linear.LinearScheduleIocModule()
  }

  class ProvideLinearAssetsFetcherProvidesAdapter(
    private val module: com.torlator.awe.ui.linear.LinearScheduleIocModule
  ) : ProvidesBinding<com.syladex.awe.core.linear.LinearAssetsFetcher>("com.syladex.awe.core.linear.LinearAssetsFetcher", false, "com.torlator.awe.ui.linear.LinearScheduleIocModule", "provideLinearAssetsFetcher") {

    /**
     * Stays null until attach runs, and both !! uses below depend on the linker having called
     * attach first.
     */
    private var devOptions: Binding<DevOptions>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker): Unit {
      devOptions = linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions",
          com.torlator.awe.ui.linear.LinearScheduleIocModule::class.java, javaClass.classLoader) as Binding<DevOptions>
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>): Unit {
      // Reporting DevOptions lets the graph link it even though no module shown here binds it.
      getBindings.add(devOptions!!)
    }

    override fun get(): com.syladex.awe.core.linear.LinearAssetsFetcher {
      return module.provideLinearAssetsFetcher(devOptions!!.get())
    }
  }

  class ProvideLinearScheduleViewModelProvidesAdapter(
    private val module: com.torlator.awe.ui.linear.LinearScheduleIocModule
  ) : ProvidesBinding<com.torlator.awe.ui.linear.LinearScheduleViewModel>("com.torlator.awe.ui.linear.LinearScheduleViewModel", false, "com.torlator.awe.ui.linear.LinearScheduleIocModule", "provideLinearScheduleViewModel") {

    /**
     * Both dependency fields stay null until attach runs.
     */
    private var linearAssetsFetcher: Binding<com.syladex.awe.core.linear.LinearAssetsFetcher>? = null

    private var scheduleConfiguration: Binding<com.torlator.awe.schedule.ScheduleConfiguration>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker): Unit {
      // Both bindings are requested by fully qualified name. The fetcher key resolves to the
      // adapter registered by getBindings above.
      linearAssetsFetcher = linker.requestBinding("com.syladex.awe.core.linear.LinearAssetsFetcher",
          com.torlator.awe.ui.linear.LinearScheduleIocModule::class.java, javaClass.classLoader) as Binding<LinearAssetsFetcher>
      scheduleConfiguration = linker.requestBinding("com.torlator.awe.schedule.ScheduleConfiguration",
          com.torlator.awe.ui.linear.LinearScheduleIocModule::class.java, javaClass.classLoader) as Binding<ScheduleConfiguration>
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>): Unit {
      getBindings.add(linearAssetsFetcher!!)
      getBindings.add(scheduleConfiguration!!)
    }

    override fun get(): com.torlator.awe.ui.linear.LinearScheduleViewModel {
      // Resolves the fetcher first and the configuration second, in the module method's parameter
      // order. Both bindings here are non-singleton, so each call produces a new view model and a
      // new fetcher.
      return module.provideLinearScheduleViewModel(linearAssetsFetcher!!.get(), scheduleConfiguration!!.get())
    }
  }

  companion object {
    /**
     * Lists only a members-injection key for LinearScheduleViewModel.
     */
    private val INJECTS = arrayOf("members/com.torlator.awe.ui.linear.LinearScheduleViewModel")

    private val STATIC_INJECTIONS = arrayOf<Class<*>>()

    private val INCLUDES = arrayOf<Class<*>>()
  }
}
