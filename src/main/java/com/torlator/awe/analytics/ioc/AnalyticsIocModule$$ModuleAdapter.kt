/*
 * Registers the analytics providers of AnalyticsIocModule with the Dagger 1 runtime without
 * reflection, one ProvidesBinding adapter per provider method. The runtime calls getBindings with
 * a module instance, and each adapter is stored under its type key. Before handing out values, the
 * linker calls attach on each adapter that has dependencies so it can resolve them by key, then
 * getDependencies so the graph can be checked. Each get then calls the matching module method,
 * passing in the values of the bindings it resolved. The singleton flags and the INJECTS list must
 * stay in step with the annotations on AnalyticsIocModule.
 */
package com.torlator.awe.analytics.ioc

import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers
import com.torlator.awe.analytics.eventbus.VideoAnalyticsEventBus
import com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers
import com.torlator.awe.analytics.implementation.fabric.FabricAnswerApplicationHandler
import com.torlator.awe.analytics.implementation.fabric.FabricAnswersController
import com.torlator.awe.video.analytics.VideoAnalyticsComponent
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.linear.LinearAssetsFetcher
import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

// Dagger finds this adapter by the module's class name, so the name must stay as it is.
class `AnalyticsIocModule$$ModuleAdapter` : ModuleAdapter<AnalyticsIocModule>(AnalyticsIocModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
  
  /**
   * Each key is the fully qualified name of the returned type, and an injection request is matched
   * against these exact strings. Renaming or moving a provided type without changing its key here
   * leaves that type with no binding.
   */
  override fun getBindings(provideBindings: BindingsGroup, includes: AnalyticsIocModule) {
    provideBindings.contributeProvidesBinding("com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus", ProvideApplicationAnalyticsEventBusProvidesAdapter(includes))
    provideBindings.contributeProvidesBinding("com.torlator.awe.analytics.eventbus.VideoAnalyticsEventBus", ProvideVideoAnalyticsEventBusProvidesAdapter(includes))
    provideBindings.contributeProvidesBinding("com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers", ProvideApplicationAnalyticsSubscribersProvidesAdapter(includes))
    provideBindings.contributeProvidesBinding("com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers", ProvideVideoAnalyticsSubscriberSupplierProvidesAdapter(includes))
    provideBindings.contributeProvidesBinding("com.torlator.awe.video.analytics.VideoAnalyticsComponent", ProvideVideoAnalyticsComponentProvidesAdapter(includes))
    provideBindings.contributeProvidesBinding("com.torlator.awe.analytics.implementation.fabric.FabricAnswersController", ProvideFabricAnswersControllerProvidesAdapter(includes))
    provideBindings.contributeProvidesBinding("com.torlator.awe.analytics.implementation.fabric.FabricAnswerApplicationHandler", ProvideFabricAnswersHandlerProvidesAdapter(includes))
  }
  
  class ProvideApplicationAnalyticsEventBusProvidesAdapter(private val module: AnalyticsIocModule) : ProvidesBinding<ApplicationAnalyticsEventBus>("com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus", true, "com.torlator.awe.analytics.ioc.AnalyticsIocModule", "provideApplicationAnalyticsEventBus") {
    
    /**
     * Library bindings are not reported as errors by full-graph validation when nothing in the
     * graph uses them, which matches library = true on the module.
     */
    init {
      setLibrary(true)
    }
    
    
    override fun get(): ApplicationAnalyticsEventBus {
      return module.provideApplicationAnalyticsEventBus()
    }
    
  }
  
  /**
   * The singleton flag is false here, so each injection of VideoAnalyticsEventBus calls the module
   * again and gets a fresh wrapper.
   */
  class ProvideVideoAnalyticsEventBusProvidesAdapter(private val module: AnalyticsIocModule) : ProvidesBinding<VideoAnalyticsEventBus>("com.torlator.awe.analytics.eventbus.VideoAnalyticsEventBus", false, "com.torlator.awe.analytics.ioc.AnalyticsIocModule", "provideVideoAnalyticsEventBus") {
    
    init {
      setLibrary(true)
    }
    
    
    override fun get(): VideoAnalyticsEventBus {
      return module.provideVideoAnalyticsEventBus()
    }
    
  }
  
  class ProvideApplicationAnalyticsSubscribersProvidesAdapter(private val module: AnalyticsIocModule) : ProvidesBinding<ApplicationAnalyticsSubscribers>("com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers", false, "com.torlator.awe.analytics.ioc.AnalyticsIocModule", "provideApplicationAnalyticsSubscribers") {
    
    init {
      setLibrary(true)
    }
    
    
    override fun get(): ApplicationAnalyticsSubscribers {
      return module.provideApplicationAnalyticsSubscribers()
    }
    
  }
  
  /**
   * The method name string must match the module method name, which is not the same as the
   * provided type name.
   */
  class ProvideVideoAnalyticsSubscriberSupplierProvidesAdapter(private val module: AnalyticsIocModule) : ProvidesBinding<VideoAnalyticsSubscribers>("com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers", false, "com.torlator.awe.analytics.ioc.AnalyticsIocModule", "provideVideoAnalyticsSubscriberSupplier") {
    
    init {
      setLibrary(true)
    }
    
    
    override fun get(): VideoAnalyticsSubscribers {
      return module.provideVideoAnalyticsSubscriberSupplier()
    }
    
  }
  
  class ProvideVideoAnalyticsComponentProvidesAdapter(private val module: AnalyticsIocModule) : ProvidesBinding<VideoAnalyticsComponent>("com.torlator.awe.video.analytics.VideoAnalyticsComponent", false, "com.torlator.awe.analytics.ioc.AnalyticsIocModule", "provideVideoAnalyticsComponent") {
    
    /**
     * These are filled only in attach. If get or getDependencies runs before attach, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linearAssetsFetcher: Binding<LinearAssetsFetcher>
    private lateinit var analyticsEventBus: Binding<VideoAnalyticsEventBus>
    private lateinit var analyticsSubscribers: Binding<VideoAnalyticsSubscribers>
    private lateinit var authenticationAgent: Binding<AuthenticationAgent>
    
    init {
      setLibrary(true)
    }
    
    /**
     * Asks the linker for each dependency by key, naming the module class as the requester for
     * error messages and this class's loader for lookup. The casts are unchecked because
     * requestBinding returns a raw Binding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker?) {
      linearAssetsFetcher = linker!!.requestBinding("com.syladex.awe.core.linear.LinearAssetsFetcher", AnalyticsIocModule::class.java, javaClass.classLoader) as Binding<LinearAssetsFetcher>
      analyticsEventBus = linker!!.requestBinding("com.torlator.awe.analytics.eventbus.VideoAnalyticsEventBus", AnalyticsIocModule::class.java, javaClass.classLoader) as Binding<VideoAnalyticsEventBus>
      analyticsSubscribers = linker!!.requestBinding("com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers", AnalyticsIocModule::class.java, javaClass.classLoader) as Binding<VideoAnalyticsSubscribers>
      authenticationAgent = linker!!.requestBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", AnalyticsIocModule::class.java, javaClass.classLoader) as Binding<AuthenticationAgent>
    }
    
    /**
     * Reports the four resolved bindings so the graph can detect missing or circular dependencies.
     * Nothing needs member injection, so injectMembersBindings is left unchanged.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
      getBindings!!.add(linearAssetsFetcher)
      getBindings!!.add(analyticsEventBus)
      getBindings!!.add(analyticsSubscribers)
      getBindings!!.add(authenticationAgent)
    }
    
    /**
     * Resolves every dependency at call time. With no singleton flag, each request builds a new
     * component, and each one also gets a fresh VideoAnalyticsEventBus.
     */
    override fun get(): VideoAnalyticsComponent {
      return module.provideVideoAnalyticsComponent(linearAssetsFetcher.get(), analyticsEventBus.get(), analyticsSubscribers.get(), authenticationAgent.get())
    }
    
  }
  
  class ProvideFabricAnswersControllerProvidesAdapter(private val module: AnalyticsIocModule) : ProvidesBinding<FabricAnswersController>("com.torlator.awe.analytics.implementation.fabric.FabricAnswersController", true, "com.torlator.awe.analytics.ioc.AnalyticsIocModule", "provideFabricAnswersController") {
    
    init {
      setLibrary(true)
    }
    
    
    override fun get(): FabricAnswersController {
      return module.provideFabricAnswersController()
    }
    
  }
  
  /**
   * For example, two injections of FabricAnswerApplicationHandler call get twice and build two
   * handlers. Both calls of controller.get() return the same FabricAnswersController, because that
   * binding is a singleton.
   */
  class ProvideFabricAnswersHandlerProvidesAdapter(private val module: AnalyticsIocModule) : ProvidesBinding<FabricAnswerApplicationHandler>("com.torlator.awe.analytics.implementation.fabric.FabricAnswerApplicationHandler", false, "com.torlator.awe.analytics.ioc.AnalyticsIocModule", "provideFabricAnswersHandler") {
    
    private lateinit var controller: Binding<FabricAnswersController>
    
    init {
      setLibrary(true)
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker?) {
      controller = linker!!.requestBinding("com.torlator.awe.analytics.implementation.fabric.FabricAnswersController", AnalyticsIocModule::class.java, javaClass.classLoader) as Binding<FabricAnswersController>
    }
    
    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
      getBindings!!.add(controller)
    }
    
    override fun get(): FabricAnswerApplicationHandler {
      return module.provideFabricAnswersHandler(controller.get())
    }
    
  }
  
  companion object {
    /**
     * Entry points of the graph. The four concrete event bus and subscriber classes use the
     * "members/" key prefix, while the component and handler, which are reached through provider
     * methods, use plain type keys.
     */
    private val INJECTS = arrayOf("members/com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus", "members/com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers", "members/com.torlator.awe.analytics.eventbus.VideoAnalyticsEventBus", "members/com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers", "com.torlator.awe.video.analytics.VideoAnalyticsComponent", "com.torlator.awe.analytics.implementation.fabric.FabricAnswerApplicationHandler")
    /**
     * The module requests no static injection and includes no other modules.
     */
    private val STATIC_INJECTIONS = arrayOf<Class<*>>()
    private val INCLUDES = arrayOf<Class<*>>()
  }
}
