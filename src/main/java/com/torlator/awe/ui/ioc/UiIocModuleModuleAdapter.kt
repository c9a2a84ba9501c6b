/*
 * Registers UiIocModule's four providers in a Dagger 1 binding graph, keyed by string, with one
 * ProvidesBinding subclass per @Provides method. getBindings adds each adapter under its type's
 * fully qualified name. The linker then calls attach on the adapter that has a dependency, so that
 * adapter's field is set before getDependencies or get runs. Each get hands off to the matching
 * module method and passes in resolved dependency values.
 */
package com.torlator.awe.ui.ioc

import com.torlator.awe.schedule.ScheduleConfiguration

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * The arguments after INCLUDES mark the module as complete and as a library. There is no newModule
 * override, because UiIocModule needs a Context, so the graph has to be given a module instance.
 */
class `UiIocModule$$ModuleAdapter` : ModuleAdapter<com.torlator.awe.ui.ioc.UiIocModule>(com.torlator.awe.ui.ioc.UiIocModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true) {

  override fun getBindings(map: BindingsGroup, module: com.torlator.awe.ui.ioc.UiIocModule): Unit {
    // Keys must match the strings that other bindings request. For example, the widget adapter
    // asks for "com.torlator.awe.schedule.ScheduleConfiguration", and that request resolves to the
    // binding registered here.
    map.contributeProvidesBinding("com.torlator.awe.schedule.ScheduleConfiguration", ProvidesScheduleConfigurationProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.schedulewidget.ScheduleWidgetConfiguration", ProvidesScheduleWidgetConfigurationProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.ui.watchlist.confirmdialog.WatchlistDeletionDialogBuilder", ProvideWatchlistDeletionDialogBuilderProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.ui.showdetails.VideoViewHolderPopulator", ProvideVideoViewHolderPopulatorProvidesAdapter(module))
  }

  /**
   * The false constructor argument makes this binding non-singleton, so every get builds a new
   * ScheduleConfiguration.
   */
  class ProvidesScheduleConfigurationProvidesAdapter(
    private val module: com.torlator.awe.ui.ioc.UiIocModule
  ) : ProvidesBinding<com.torlator.awe.schedule.ScheduleConfiguration>("com.torlator.awe.schedule.ScheduleConfiguration", false, "com.torlator.awe.ui.ioc.UiIocModule", "providesScheduleConfiguration") {

    init {
      // Marks this single binding as a library binding, so the graph does not report it if it is
      // unused.
      setLibrary(true)
    }

    override fun get(): com.torlator.awe.schedule.ScheduleConfiguration {
      return module.providesScheduleConfiguration()
    }
  }

  class ProvidesScheduleWidgetConfigurationProvidesAdapter(
    private val module: com.torlator.awe.ui.ioc.UiIocModule
  ) : ProvidesBinding<com.torlator.awe.schedulewidget.ScheduleWidgetConfiguration>("com.torlator.awe.schedulewidget.ScheduleWidgetConfiguration", false, "com.torlator.awe.ui.ioc.UiIocModule", "providesScheduleWidgetConfiguration") {

    /**
     * Stays null until the linker calls attach, so both !! uses below throw if they run before
     * linking.
     */
    private var configuration: Binding<com.torlator.awe.schedule.ScheduleConfiguration>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker): Unit {
      configuration = linker.requestBinding("com.torlator.awe.schedule.ScheduleConfiguration",
          com.torlator.awe.ui.ioc.UiIocModule::class.java, javaClass.classLoader) as Binding<ScheduleConfiguration>
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>): Unit {
      // Reporting the dependency lets the graph link and validate ScheduleConfiguration along with
      // this binding.
      getBindings.add(configuration!!)
    }

    override fun get(): com.torlator.awe.schedulewidget.ScheduleWidgetConfiguration {
      // Calls get on the dependency each time. Because that binding is non-singleton, every widget
      // configuration receives its own new ScheduleConfiguration.
      return module.providesScheduleWidgetConfiguration(configuration!!.get())
    }
  }

  class ProvideWatchlistDeletionDialogBuilderProvidesAdapter(
    private val module: com.torlator.awe.ui.ioc.UiIocModule
  ) : ProvidesBinding<com.torlator.awe.ui.watchlist.confirmdialog.WatchlistDeletionDialogBuilder>("com.torlator.awe.ui.watchlist.confirmdialog.WatchlistDeletionDialogBuilder", false, "com.torlator.awe.ui.ioc.UiIocModule", "provideWatchlistDeletionDialogBuilder") {

    init {
      setLibrary(true)
    }

    override fun get(): com.torlator.awe.ui.watchlist.confirmdialog.WatchlistDeletionDialogBuilder {
      return module.provideWatchlistDeletionDialogBuilder()
    }
  }

  class ProvideVideoViewHolderPopulatorProvidesAdapter(
    private val module: com.torlator.awe.ui.ioc.UiIocModule
  ) : ProvidesBinding<com.torlator.awe.ui.showdetails.VideoViewHolderPopulator>("com.torlator.awe.ui.showdetails.VideoViewHolderPopulator", false, "com.torlator.awe.ui.ioc.UiIocModule", "provideVideoViewHolderPopulator") {

    init {
      setLibrary(true)
    }

    override fun get(): com.torlator.awe.ui.showdetails.VideoViewHolderPopulator {
      return module.provideVideoViewHolderPopulator()
    }
  }

  companion object {
    /**
     * Only the first entry has the members/ prefix, which makes it a members-injection key. The
     * other three are plain provision keys, exactly as the provides keys above.
     */
    private val INJECTS = arrayOf("members/com.torlator.awe.schedule.ScheduleConfiguration", "com.torlator.awe.schedulewidget.ScheduleWidgetConfiguration", "com.torlator.awe.ui.watchlist.confirmdialog.WatchlistDeletionDialogBuilder", "com.torlator.awe.ui.showdetails.VideoViewHolderPopulator")

    private val STATIC_INJECTIONS = arrayOf<Class<*>>()

    private val INCLUDES = arrayOf<Class<*>>()
  }
}
