/*
 * Registers one provider binding with the Dagger 1 runtime for each of the twelve @Provides
 * methods of OmnitureIocModule. Each binding is keyed by the fully qualified name of the type it
 * provides. Every nested adapter follows the same cycle. attach asks the Linker for the bindings
 * of its method's parameters, getDependencies reports those same bindings so the graph can be
 * checked, and get calls the module method with each dependency's value. The boolean given to each
 * ProvidesBinding marks it as a singleton, matching the module's @Singleton methods, and the
 * companion arrays supply the module-level settings to ModuleAdapter.
 */
package com.torlator.awe.analytics.ioc

import com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler
import com.torlator.awe.analytics.implementation.omniture.OmnitureContentHubTracker
import com.torlator.awe.analytics.implementation.omniture.application.OmnitureApplicationHandler
import com.torlator.awe.analytics.implementation.omniture.application.OmnitureEventHandlers
import com.torlator.awe.analytics.implementation.omniture.application.OmniturePageEventTitleMapper
import com.torlator.awe.analytics.implementation.omniture.video.OmnitureActionTable
import com.torlator.awe.analytics.implementation.omniture.video.OmnitureVideoAnalyticsSubscriber
import com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppenders
import com.torlator.awe.analytics.implementation.omniture.video.VideoEventActionNameMapper
import com.torlator.awe.analytics.implementation.omniture.video.util.SegmentIndexTracker
import com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchIdCreator
import com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchManager
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * Dagger module adapter for [OmnitureIocModule]. Dagger finds it by its class name, so the name
 * must stay as it is.
 */
public class `OmnitureIocModule$$ModuleAdapter` : ModuleAdapter<OmnitureIocModule>(OmnitureIocModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
  /**
   * An implementation of {@link ProvidesBinding} for [OmnitureIocModule.provideContextDataAppenders].
   */
  class ProvideContextDataAppendersProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<VideoContextDataAppenders>("com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppenders", false, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideContextDataAppenders") {
    /**
     * These four fields are filled only by attach. Because they are lateinit, reading any of them
     * before attach has run throws UninitializedPropertyAccessException, so getDependencies and
     * get both rely on the linker calling attach first.
     */
    private lateinit var actionTable: Binding<OmnitureActionTable>
    private lateinit var segmentIndexTracker: Binding<SegmentIndexTracker>
    private lateinit var stopwatchIdCreator: Binding<StopwatchIdCreator>
    private lateinit var stopwatchManager: Binding<StopwatchManager>
    init {
      // Marks the binding as part of a library module, matching library = true on the module, so
      // Dagger does not report it when nothing in the graph uses this type.
      setLibrary(true)
    }
    /**
     * Requests the bindings this provider depends on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // Each key is a fully qualified class name and must be exactly the key some module
      // contributes for that type, such as the ones in getBindings below. The module class is
      // passed as the requester so that a failed lookup can name where the need came from.
      actionTable = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.OmnitureActionTable", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<OmnitureActionTable>
      segmentIndexTracker = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.util.SegmentIndexTracker", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<SegmentIndexTracker>
      // stopwatchManager is requested before stopwatchIdCreator, unlike the field order. This has
      // no effect, because get passes each field to its matching parameter of the module method.
      stopwatchManager = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchManager", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<StopwatchManager>
      stopwatchIdCreator = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchIdCreator", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<StopwatchIdCreator>
    }
    /**
     * Reports the bindings this provider depends on.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      // The dependencies go into getBindings rather than injectMembersBindings because they are
      // arguments of the provides method, not injected members. This set has to mirror what attach
      // requested, so that graph validation sees every edge from this binding.
      getBindings.add(actionTable)
      getBindings.add(segmentIndexTracker)
      getBindings.add(stopwatchManager)
      getBindings.add(stopwatchIdCreator)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): VideoContextDataAppenders {
      // The arguments follow the module method's parameter order: actionTable,
      // segmentIndexTracker, stopwatchManager, stopwatchIdCreator. The singleton dependencies give
      // back their shared instance, but StopwatchIdCreator is unscoped, so each call builds a
      // fresh creator. This binding is also unscoped, so every call yields a new
      // VideoContextDataAppenders.
      return module.provideContextDataAppenders(actionTable.get(), segmentIndexTracker.get(), stopwatchManager.get(), stopwatchIdCreator.get())
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} that has no dependencies.
   */
  class ProvideContentHubTrackerProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<OmnitureContentHubTracker>("com.torlator.awe.analytics.implementation.omniture.OmnitureContentHubTracker", true, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideContentHubTracker") {
    /**
     * provideContentHubTracker takes no parameters, so this adapter overrides neither attach nor
     * getDependencies. The true flag passed above tells Dagger to keep a single tracker for the
     * graph.
     */
    init {
      setLibrary(true)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): OmnitureContentHubTracker {
      // Because the binding is marked singleton, the tracker returned here is the one shared by
      // ContextDataAssembler and OmnitureApplicationHandler.
      return module.provideContentHubTracker()
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} that has no dependencies.
   */
  class ProvideOmnitureActionTableProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<OmnitureActionTable>("com.torlator.awe.analytics.implementation.omniture.video.OmnitureActionTable", true, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideOmnitureActionTable") {
    /**
     * This adapter requests no bindings, because the module method builds the table entirely from
     * default sub-tables.
     */
    init {
      setLibrary(true)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): OmnitureActionTable {
      // As a singleton, this one table backs both the action flag appender and every
      // VideoEventActionNameMapper.
      return module.provideOmnitureActionTable()
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} for [OmnitureIocModule.provideOmnitureApplicationHandler].
   */
  class ProvideOmnitureApplicationHandlerProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<OmnitureApplicationHandler>("com.torlator.awe.analytics.implementation.omniture.application.OmnitureApplicationHandler", true, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideOmnitureApplicationHandler") {
    /**
     * Only two dependencies are bound here. The Context and OmnitureConfig that the handler also
     * needs come from the module's own fields.
     */
    private lateinit var omnitureContentHubTracker: Binding<OmnitureContentHubTracker>
    private lateinit var omnitureEventHandlers: Binding<OmnitureEventHandlers>
    init {
      setLibrary(true)
    }
    /**
     * Requests the bindings this provider depends on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // Both keys are contributed by this same module in getBindings, so this binding links
      // without help from other modules.
      omnitureContentHubTracker = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.OmnitureContentHubTracker", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<OmnitureContentHubTracker>
      omnitureEventHandlers = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.application.OmnitureEventHandlers", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<OmnitureEventHandlers>
    }
    /**
     * Reports the bindings this provider depends on.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(omnitureContentHubTracker)
      getBindings.add(omnitureEventHandlers)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): OmnitureApplicationHandler {
      // The first call fixes which tracker and handler set the application handler uses. Because
      // the binding is a singleton, those objects stay with it for the life of the graph.
      return module.provideOmnitureApplicationHandler(omnitureContentHubTracker.get(), omnitureEventHandlers.get())
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} for [OmnitureIocModule.provideOmnitureVideoAnalyticsSubscriber].
   */
  class ProvideOmnitureVideoAnalyticsSubscriberProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<OmnitureVideoAnalyticsSubscriber>("com.torlator.awe.analytics.implementation.omniture.video.OmnitureVideoAnalyticsSubscriber", false, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideOmnitureVideoAnalyticsSubscriber") {
    /**
     * The six fields line up with the six parameters of provideOmnitureVideoAnalyticsSubscriber,
     * and each is filled only by attach.
     */
    private lateinit var contextDataAssembler: Binding<ContextDataAssembler>
    private lateinit var videoContextDataAppenders: Binding<VideoContextDataAppenders>
    private lateinit var videoEventActionNameMapper: Binding<VideoEventActionNameMapper>
    private lateinit var segmentIndexTracker: Binding<SegmentIndexTracker>
    private lateinit var stopwatchIdCreator: Binding<StopwatchIdCreator>
    private lateinit var stopwatchManager: Binding<StopwatchManager>
    init {
      setLibrary(true)
    }
    /**
     * Requests the bindings this provider depends on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // ContextDataAssembler and VideoContextDataAppenders are themselves unscoped, so each time
      // this binding produces a value it also gets new instances of them.
      contextDataAssembler = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<ContextDataAssembler>
      videoContextDataAppenders = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppenders", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<VideoContextDataAppenders>
      videoEventActionNameMapper = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.VideoEventActionNameMapper", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<VideoEventActionNameMapper>
      segmentIndexTracker = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.util.SegmentIndexTracker", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<SegmentIndexTracker>
      stopwatchIdCreator = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchIdCreator", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<StopwatchIdCreator>
      stopwatchManager = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchManager", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<StopwatchManager>
    }
    /**
     * Reports the bindings this provider depends on.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      // All six requested bindings are reported here, so that a missing one is caught when the
      // graph is validated rather than when get is called.
      getBindings.add(contextDataAssembler)
      getBindings.add(videoContextDataAppenders)
      getBindings.add(videoEventActionNameMapper)
      getBindings.add(segmentIndexTracker)
      getBindings.add(stopwatchIdCreator)
      getBindings.add(stopwatchManager)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): OmnitureVideoAnalyticsSubscriber {
      // This binding is unscoped, so each call gives a new subscriber with its own
      // ContextDataAssembler, VideoContextDataAppenders, VideoEventActionNameMapper and
      // StopwatchIdCreator. segmentIndexTracker and stopwatchManager always resolve to the graph's
      // single instances. For example, two subscribers fetched in turn hold different assemblers
      // but the same SegmentIndexTracker, and each one's StopwatchIdCreator wraps that same
      // tracker.
      return module.provideOmnitureVideoAnalyticsSubscriber(contextDataAssembler.get(), videoContextDataAppenders.get(), videoEventActionNameMapper.get(), segmentIndexTracker.get(), stopwatchIdCreator.get(), stopwatchManager.get())
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} that has no dependencies.
   */
  class ProvidePageEventTitleMapperProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<OmniturePageEventTitleMapper>("com.torlator.awe.analytics.implementation.omniture.application.OmniturePageEventTitleMapper", false, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "providePageEventTitleMapper") {
    /**
     * With the false flag, every request reaches providePageEventTitleMapper again.
     * ContextDataAssembler and OmnitureEventHandlers each get a mapper of their own.
     */
    init {
      setLibrary(true)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): OmniturePageEventTitleMapper {
      return module.providePageEventTitleMapper()
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} that has no dependencies.
   */
  class ProvideSegmentIndexTrackerProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<SegmentIndexTracker>("com.torlator.awe.analytics.implementation.omniture.video.util.SegmentIndexTracker", true, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideSegmentIndexTracker") {
    /**
     * This binding is a singleton, so the tracker seen by StopwatchIdCreator, the segment index
     * appender and the video subscriber is one shared object.
     */
    init {
      setLibrary(true)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): SegmentIndexTracker {
      return module.provideSegmentIndexTracker()
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} for [OmnitureIocModule.provideStopWatchHelper].
   */
  class ProvideStopWatchHelperProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<StopwatchIdCreator>("com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchIdCreator", false, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideStopWatchHelper") {
    /**
     * The creator's only dependency is the segment index tracker.
     */
    private lateinit var segmentIndexTracker: Binding<SegmentIndexTracker>
    init {
      setLibrary(true)
    }
    /**
     * Requests the bindings this provider depends on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // The same SegmentIndexTracker key is requested by two other adapters. All three resolve to
      // the one singleton binding.
      segmentIndexTracker = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.util.SegmentIndexTracker", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<SegmentIndexTracker>
    }
    /**
     * Reports the bindings this provider depends on.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(segmentIndexTracker)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): StopwatchIdCreator {
      // The key is StopwatchIdCreator even though the module method is named
      // provideStopWatchHelper. Dependents request the key, so renaming the method only has to be
      // matched in this call.
      return module.provideStopWatchHelper(segmentIndexTracker.get())
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} that has no dependencies.
   */
  class ProvideStopWatchManagerProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<StopwatchManager>("com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchManager", true, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideStopWatchManager") {
    /**
     * This binding is a singleton, so the stopwatch appender and every video subscriber track
     * their stopwatches in one shared manager.
     */
    init {
      setLibrary(true)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): StopwatchManager {
      return module.provideStopWatchManager()
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} for [OmnitureIocModule.provideVideoEventActionMapper].
   */
  class ProvideVideoEventActionMapperProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<VideoEventActionNameMapper>("com.torlator.awe.analytics.implementation.omniture.video.VideoEventActionNameMapper", false, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideVideoEventActionMapper") {
    /**
     * The action table is the only input to the name mapper.
     */
    private lateinit var actionTable: Binding<OmnitureActionTable>
    init {
      setLibrary(true)
    }
    /**
     * Requests the bindings this provider depends on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      actionTable = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.video.OmnitureActionTable", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<OmnitureActionTable>
    }
    /**
     * Reports the bindings this provider depends on.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(actionTable)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): VideoEventActionNameMapper {
      // The mapper is unscoped, so each request builds a new one, but every mapper wraps the
      // single shared action table.
      return module.provideVideoEventActionMapper(actionTable.get())
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} for [OmnitureIocModule.provideOmnitureHandlers].
   */
  class ProvideOmnitureHandlersProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<OmnitureEventHandlers>("com.torlator.awe.analytics.implementation.omniture.application.OmnitureEventHandlers", true, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideOmnitureHandlers") {
    /**
     * The populator type belongs to the core auth package and is not contributed by this module.
     */
    private lateinit var contextDataAssembler: Binding<ContextDataAssembler>
    private lateinit var omniturePageEventTitleMapper: Binding<OmniturePageEventTitleMapper>
    private lateinit var authErrorDialogMessagePopulator: Binding<AuthErrorDialogMessagePopulator>
    init {
      setLibrary(true)
    }
    /**
     * Requests the bindings this provider depends on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      contextDataAssembler = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<ContextDataAssembler>
      omniturePageEventTitleMapper = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.application.OmniturePageEventTitleMapper", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<OmniturePageEventTitleMapper>
      // This key has no entry in getBindings below. The module is declared with complete = false,
      // so the key has to be bound by another module in the same graph.
      authErrorDialogMessagePopulator = linker.requestBinding("com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<AuthErrorDialogMessagePopulator>
    }
    /**
     * Reports the bindings this provider depends on.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(contextDataAssembler)
      getBindings.add(omniturePageEventTitleMapper)
      getBindings.add(authErrorDialogMessagePopulator)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): OmnitureEventHandlers {
      // This is a singleton, so the first call fixes the ContextDataAssembler, title mapper and
      // populator that every later user of OmnitureEventHandlers shares.
      return module.provideOmnitureHandlers(contextDataAssembler.get(), omniturePageEventTitleMapper.get(), authErrorDialogMessagePopulator.get())
    }
  }
  /**
   * An implementation of {@link ProvidesBinding} for [OmnitureIocModule.provideContextDataAssembler].
   */
  class ProvideContextDataAssemblerProvidesAdapter(private val module: OmnitureIocModule) : ProvidesBinding<ContextDataAssembler>("com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler", false, "com.torlator.awe.analytics.ioc.OmnitureIocModule", "provideContextDataAssembler") {
    /**
     * A new assembler is made on each request, but it always receives the singleton tracker and a
     * fresh title mapper.
     */
    private lateinit var omnitureContentHubTracker: Binding<OmnitureContentHubTracker>
    private lateinit var titleMapper: Binding<OmniturePageEventTitleMapper>
    init {
      setLibrary(true)
    }
    /**
     * Requests the bindings this provider depends on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      omnitureContentHubTracker = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.OmnitureContentHubTracker", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<OmnitureContentHubTracker>
      titleMapper = linker.requestBinding("com.torlator.awe.analytics.implementation.omniture.application.OmniturePageEventTitleMapper", OmnitureIocModule::class.java, javaClass.classLoader) as Binding<OmniturePageEventTitleMapper>
    }
    /**
     * Reports the bindings this provider depends on.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(omnitureContentHubTracker)
      getBindings.add(titleMapper)
    }
    /**
     * Returns the value of the provides method.
     */
    override fun get(): ContextDataAssembler {
      // The OmnitureConfig that the assembler also takes comes from the module's field, not from a
      // binding.
      return module.provideContextDataAssembler(omnitureContentHubTracker.get(), titleMapper.get())
    }
  }
  /**
   * These values are created when the class loads, before any instance exists, so they can be
   * passed to the ModuleAdapter superclass constructor. An entry prefixed with members/ is a
   * members-injection key, while an entry without the prefix is a plain type key.
   */
  companion object {
    /**
     * Keys of the types the module declares in its {@code injects} list.
     */
    private val INJECTS = arrayOf("members/com.torlator.awe.analytics.implementation.omniture.OmnitureContentHubTracker", "members/com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppenders", "members/com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler", "members/com.torlator.awe.analytics.implementation.omniture.application.OmnitureApplicationHandler", "members/com.torlator.awe.analytics.implementation.omniture.application.OmnitureEventHandlers", "members/com.torlator.awe.analytics.implementation.omniture.video.OmnitureVideoAnalyticsSubscriber", "com.torlator.awe.analytics.implementation.omniture.application.OmniturePageEventTitleMapper", "members/com.torlator.awe.analytics.implementation.omniture.video.util.SegmentIndexTracker", "members/com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchIdCreator", "members/com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchManager", "members/com.torlator.awe.analytics.implementation.omniture.video.VideoEventActionNameMapper")
    /**
     * Classes with static injections; this module has none.
     */
    private val STATIC_INJECTIONS = arrayOf<Class<*>>()
    /**
     * Included modules; this module includes none.
     */
    private val INCLUDES = arrayOf<Class<*>>()
  }
  /**
   * Contributes a binding provider for each {@code @Provides} method of the module.
   */
  override fun getBindings(map: BindingsGroup, module: OmnitureIocModule) {
    // Each key here must match what the attach methods above pass to requestBinding. If a type is
    // renamed on one side only, the lookup fails. The order of contribution does not matter, since
    // bindings are looked up by key, and every adapter receives the same module instance.
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.video.OmnitureActionTable", ProvideOmnitureActionTableProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.OmnitureContentHubTracker", ProvideContentHubTrackerProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppenders", ProvideContextDataAppendersProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.application.OmnitureEventHandlers", ProvideOmnitureHandlersProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler", ProvideContextDataAssemblerProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.application.OmniturePageEventTitleMapper", ProvidePageEventTitleMapperProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.application.OmnitureApplicationHandler", ProvideOmnitureApplicationHandlerProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.video.OmnitureVideoAnalyticsSubscriber", ProvideOmnitureVideoAnalyticsSubscriberProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.video.util.SegmentIndexTracker", ProvideSegmentIndexTrackerProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchManager", ProvideStopWatchManagerProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchIdCreator", ProvideStopWatchHelperProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.omniture.video.VideoEventActionNameMapper", ProvideVideoEventActionMapperProvidesAdapter(module))
  }
}
