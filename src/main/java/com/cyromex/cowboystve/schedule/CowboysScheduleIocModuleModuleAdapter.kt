/*
 * Wires the schedule module into the Dagger 1 object graph without reflection. The adapter
 * registers one binding per provider method under its fully qualified type key, and each binding's
 * get forwards to the module instance handed in. Only the fetcher binding has inputs. The linker
 * calls attach to resolve its four bindings, getDependencies then reports them for graph checks,
 * and get reads them, so attach must run before either of the other two.
 */
package com.cyromex.cowboystve.schedule

import com.torlator.awe.schedule.ScheduleConfiguration
import com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter
import com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig
import com.syladex.awe.core.linear.LinearAssetsFetcher
import com.syladex.awe.core.options.dev.DevOptions

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import okhttp3.OkHttpClient

/**
 * A [dagger.internal.ModuleAdapter] for [com.cyromex.cowboystve.schedule.CowboysScheduleIocModule].
 */
class `CowboysScheduleIocModule$$ModuleAdapter` : ModuleAdapter<CowboysScheduleIocModule> {

  companion object {
    /**
     * The members/ prefix marks a members-injection key, matching the injects entry on the module
     * annotation.
     */
    private val INJECTS: Array<String> = arrayOf(
            "members/com.torlator.awe.schedule.ScheduleConfiguration")
    private val STATIC_INJECTIONS: Array<Class<*>> = arrayOf()
    private val INCLUDES: Array<Class<*>> = arrayOf()
  }

  /**
   * The positional flags after the includes follow the annotation: true for overrides, false for
   * complete and true for library, so the adapter and the annotation must change together.
   */
  constructor() : super(CowboysScheduleIocModule::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true)  

  override fun newModule(): CowboysScheduleIocModule {
    return CowboysScheduleIocModule()
  }

  /**
   * Each key must match the string that the linker and the requestBinding calls use for that type,
   * since lookup is by string, not by class.
   */
  override fun getBindings(map: BindingsGroup, module: CowboysScheduleIocModule) {
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter", ProvideCustomValuesApiAdapterProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.schedule.ScheduleConfiguration", ProvidesScheduleConfigurationProvidesAdapter(module))
    map.contributeProvidesBinding("com.syladex.awe.core.linear.LinearAssetsFetcher", ProvideLinearAssetsFetcherProvidesAdapter(module))
  }
  
  /**
   * A {@link ProvidesBinding} for {@link com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter CustomValuesApiAdapter}.
   * Module {@link com.cyromex.cowboystve.schedule.CowboysScheduleIocModule CowboysScheduleIocModule}, method {@link com.cyromex.cowboystve.schedule.CowboysScheduleIocModule#provideCustomValuesApiAdapter provideCustomValuesApiAdapter}.
   */
  class ProvideCustomValuesApiAdapterProvidesAdapter(private val module: CowboysScheduleIocModule)  : ProvidesBinding<CustomValuesApiAdapter>("com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter", false, "com.cyromex.cowboystve.schedule.CowboysScheduleIocModule", "provideCustomValuesApiAdapter")   {

    /**
     * Marks the binding as library so the graph does not report it as an error when nothing
     * injects it.
     */
    init {
     setLibrary(true)
    }

    /**
     * The binding is not a singleton (the second constructor argument is false), so every get
     * builds a new adapter through the module.
     */
    override fun get(): CustomValuesApiAdapter {
      return module.provideCustomValuesApiAdapter()
    }
    
  }
  
  /**
   * A {@link ProvidesBinding} for {@link com.torlator.awe.schedule.ScheduleConfiguration ScheduleConfiguration}.
   * Module {@link com.cyromex.cowboystve.schedule.CowboysScheduleIocModule CowboysScheduleIocModule}, method {@link com.cyromex.cowboystve.schedule.CowboysScheduleIocModule#providesScheduleConfiguration providesScheduleConfiguration}.
   */
  class ProvidesScheduleConfigurationProvidesAdapter(private val module: CowboysScheduleIocModule)  : ProvidesBinding<ScheduleConfiguration>("com.torlator.awe.schedule.ScheduleConfiguration", false, "com.cyromex.cowboystve.schedule.CowboysScheduleIocModule", "providesScheduleConfiguration")   {

    init {
     setLibrary(true)
    }

    /**
     * This binding is also unscoped, so each get returns a fresh configuration object from the
     * module.
     */
    override fun get(): ScheduleConfiguration {
      return module.providesScheduleConfiguration()
    }
    
  }
  
  /**
   * A {@link ProvidesBinding} for {@link com.syladex.awe.core.linear.LinearAssetsFetcher LinearAssetsFetcher}.
   * Module {@link com.cyromex.cowboystve.schedule.CowboysScheduleIocModule CowboysScheduleIocModule}, method {@link com.cyromex.cowboystve.schedule.CowboysScheduleIocModule#provideLinearAssetsFetcher provideLinearAssetsFetcher}.
   */
  class ProvideLinearAssetsFetcherProvidesAdapter(private val module: CowboysScheduleIocModule)  : ProvidesBinding<LinearAssetsFetcher>("com.syladex.awe.core.linear.LinearAssetsFetcher", false, "com.cyromex.cowboystve.schedule.CowboysScheduleIocModule", "provideLinearAssetsFetcher")   {

    /**
     * These fields are filled by attach, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var okHttpClient: Binding<OkHttpClient> 
    private lateinit var feedConfig: Binding<FeedConfig> 
    private lateinit var devOptions: Binding<DevOptions> 
    private lateinit var linearBosConfigV1: Binding<LinearBosConfigV1> 

    init {
     setLibrary(true)
    }

    override fun attach(linker: Linker) {
      // Each lookup passes the module class as the requester and this class's loader for the
      // linker to resolve the key. The unchecked casts rely on the key naming exactly that type.
      okHttpClient = linker.requestBinding("okhttp3.OkHttpClient", CowboysScheduleIocModule::class.java, javaClass.classLoader) as Binding<OkHttpClient> 
      feedConfig = linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.config.FeedConfig", CowboysScheduleIocModule::class.java, javaClass.classLoader) as Binding<FeedConfig> 
      devOptions = linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions", CowboysScheduleIocModule::class.java, javaClass.classLoader) as Binding<DevOptions> 
      linearBosConfigV1 = linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1", CowboysScheduleIocModule::class.java, javaClass.classLoader) as Binding<LinearBosConfigV1> 
    }

    /**
     * Only getBindings receives entries, since the provider method takes its inputs as arguments
     * and no field injection is involved.
     */
    override fun getDependencies(
            getBindings: MutableSet<Binding<*>>,
            injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(okHttpClient) 
      getBindings.add(feedConfig) 
      getBindings.add(devOptions) 
      getBindings.add(linearBosConfigV1) 
    }

    /**
     * Resolves all four inputs on every call and passes them in the order of the module method's
     * parameters.
     */
    override fun get(): LinearAssetsFetcher {
      return module.provideLinearAssetsFetcher(okHttpClient.get(),feedConfig.get(),devOptions.get(),linearBosConfigV1.get())
    }
    
  }
  
}
