/*
 * Registers the four @Provides methods of ComScoreIocModule with Dagger 1 under string keys, each
 * through a ProvidesBinding subclass that forwards to the module instance. The runtime first calls
 * attach, which resolves each dependency key through the Linker. It then reads the resolved
 * bindings from getDependencies to validate the graph. Finally get builds a value by calling the
 * module method with the dependency values. Keys are fully qualified class names, so moving or
 * renaming a class means updating these strings.
 */
package com.torlator.awe.analytics.ioc

import android.content.Context

import com.torlator.awe.analytics.implementation.comscore.ComScoreController
import com.torlator.awe.analytics.implementation.comscore.application.ComScoreApplicationHandler
import com.torlator.awe.analytics.implementation.comscore.video.ComScoreMetadataBuilder
import com.torlator.awe.analytics.implementation.comscore.video.ComScoreVideoHandler

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * A {@link ModuleAdapter} for {@link com.torlator.awe.analytics.ioc.ComScoreIocModule ComScoreIocModule}.
 */
public class `ComScoreIocModule$$ModuleAdapter` : ModuleAdapter<ComScoreIocModule> {
  companion object {
    /**
     * The "members/" prefix names members-injection keys; they mirror the module's injects list so
     * that the two handler types can receive injected members.
     */
    private val INJECTS: Array<String> = arrayOf("members/com.torlator.awe.analytics.implementation.comscore.application.ComScoreApplicationHandler", "members/com.torlator.awe.analytics.implementation.comscore.video.ComScoreVideoHandler")
    private val STATIC_INJECTIONS: Array<Class<*>> = emptyArray()
    private val INCLUDES: Array<Class<*>> = emptyArray()
  }

  constructor() : super(ComScoreIocModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, /*complete=*/ false, /*library=*/ true)

  /**
   * Receives the live module instance, so every adapter captures the brand and config given to
   * that module; each key maps to exactly one provider method.
   */
  override fun getBindings(bindings: BindingsGroup, module: ComScoreIocModule) {
    bindings.contributeProvidesBinding("com.torlator.awe.analytics.implementation.comscore.ComScoreController", ProvideComScoreControllerProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.torlator.awe.analytics.implementation.comscore.application.ComScoreApplicationHandler", ProvidesComScoreApplicationHandlerProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.torlator.awe.analytics.implementation.comscore.video.ComScoreMetadataBuilder", ProvidesComScoreMetadataBuilderProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.torlator.awe.analytics.implementation.comscore.video.ComScoreVideoHandler", ProvidesComScoreStreamingHandlerProvidesAdapter(module))
  }

  /**
   * A {@link com.torlator.awe.analytics.ioc.ComScoreIocModule ComScoreIocModule} implementation of {@link ComScoreVideoHandler ComScoreVideoHandler}.
   */
  public class ProvidesComScoreStreamingHandlerProvidesAdapter : ProvidesBinding<ComScoreVideoHandler> {
    private val module: ComScoreIocModule

    private var comScoreController: Binding<ComScoreController>? = null
    private var comScoreMetadataBuilder: Binding<ComScoreMetadataBuilder>? = null

    /**
     * The false singleton flag makes Dagger call get on every request, producing a new video
     * handler each time; the last two arguments identify the providing module and method.
     */
    constructor(module: ComScoreIocModule) : super("com.torlator.awe.analytics.implementation.comscore.video.ComScoreVideoHandler", false, "com.torlator.awe.analytics.ioc.ComScoreIocModule", "providesComScoreStreamingHandler") {
      this.module = module
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // Resolves bindings by key, with the module class as requester and this class's loader; the
      // casts are unchecked because the Linker returns untyped bindings. This must run before get,
      // whose !! dereferences would otherwise throw.
      comScoreController = linker.requestBinding("com.torlator.awe.analytics.implementation.comscore.ComScoreController", ComScoreIocModule::class.java, javaClass.classLoader) as Binding<ComScoreController>?
      comScoreMetadataBuilder = linker.requestBinding("com.torlator.awe.analytics.implementation.comscore.video.ComScoreMetadataBuilder", ComScoreIocModule::class.java, javaClass.classLoader) as Binding<ComScoreMetadataBuilder>?
    }

    /**
     * Reports only provision dependencies; nothing is member-injected here, so the second set is
     * left untouched.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
      getBindings.add(comScoreController)
      getBindings.add(comScoreMetadataBuilder)
    }

    override fun get(): ComScoreVideoHandler {
      // Argument order follows the module method's parameters: controller first, then metadata
      // builder.
      return module.providesComScoreStreamingHandler(comScoreController!!.get(), comScoreMetadataBuilder!!.get())
    }
  }

  public class ProvidesComScoreMetadataBuilderProvidesAdapter : ProvidesBinding<ComScoreMetadataBuilder> {
    private val module: ComScoreIocModule

    /**
     * Has no dependencies, so attach and getDependencies are not overridden; it is unscoped, so
     * each get builds a new builder from the module's brand.
     */
    constructor(module: ComScoreIocModule) : super("com.torlator.awe.analytics.implementation.comscore.video.ComScoreMetadataBuilder", false, "com.torlator.awe.analytics.ioc.ComScoreIocModule", "providesComScoreMetadataBuilder") {
      this.module = module
      setLibrary(true)
    }

    override fun get(): ComScoreMetadataBuilder {
      return module.providesComScoreMetadataBuilder()
    }
  }

  public class ProvidesComScoreApplicationHandlerProvidesAdapter : ProvidesBinding<ComScoreApplicationHandler> {
    private val module: ComScoreIocModule

    private var comScoreController: Binding<ComScoreController>? = null

    constructor(module: ComScoreIocModule) : super("com.torlator.awe.analytics.implementation.comscore.application.ComScoreApplicationHandler", true, "com.torlator.awe.analytics.ioc.ComScoreIocModule", "providesComScoreApplicationHandler") {
      this.module = module
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      comScoreController = linker.requestBinding("com.torlator.awe.analytics.implementation.comscore.ComScoreController", ComScoreIocModule::class.java, javaClass.classLoader) as Binding<ComScoreController>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
      getBindings.add(comScoreController)
    }

    override fun get(): ComScoreApplicationHandler {
      // The controller binding is itself singleton, so this handler and every video handler share
      // one controller.
      return module.providesComScoreApplicationHandler(comScoreController!!.get())
    }
  }

  public class ProvideComScoreControllerProvidesAdapter : ProvidesBinding<ComScoreController> {
    private val module: ComScoreIocModule

    private var context: Binding<Context>? = null

    /**
     * Singleton; the Context it needs is not provided in this module and must come from another
     * module in the graph.
     */
    constructor(module: ComScoreIocModule) : super("com.torlator.awe.analytics.implementation.comscore.ComScoreController", true, "com.torlator.awe.analytics.ioc.ComScoreIocModule", "provideComScoreController") {
      this.module = module
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      context = linker.requestBinding("android.content.Context", ComScoreIocModule::class.java, javaClass.classLoader) as Binding<Context>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
      getBindings.add(context)
    }

    override fun get(): ComScoreController {
      return module.provideComScoreController(context!!.get())
    }
  }
}
