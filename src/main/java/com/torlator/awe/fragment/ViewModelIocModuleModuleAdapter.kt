/*
 * Registers the provider methods of ViewModelIocModule with the Dagger 1 runtime. The constructor
 * reports the module's injection keys and flags. getBindings adds one ProvidesBinding per
 * @Provides method, each keyed by the fully qualified name of the type it yields, and all of them
 * share the one module instance passed in. The linker first calls attach on each binding to look
 * up the bindings it depends on by key, then getDependencies to report them for graph checks.
 * Later, get builds an instance by fetching every dependency and calling the matching module
 * method, so attach must run before get.
 */
package com.torlator.awe.fragment

import com.torlator.awe.config.AppConfig
import com.torlator.awe.feed.FeedPickerViewModel
import com.torlator.awe.gridtape.GridTapeViewModel
import com.torlator.awe.schedule.ScheduleConfiguration
import com.torlator.awe.schedule.ScheduleViewModel
import com.torlator.awe.ui.showdetails.ShowDetailsViewModel
import com.torlator.awe.ui.showdetails.VideoPageTabs
import com.torlator.awe.ui.videodetails.VideoDetailsViewModel
import com.torlator.awe.ui.watchlist.WatchlistMenuActionHandlers
import com.torlator.awe.ui.watchlist.WatchlistMenuViewModel
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher
import com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher
import com.syladex.awe.atc.v5.legacy.fetcher.SearchFetcher
import com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.uic.utils.TintHelper
import com.syladex.awe.core.watchlist.WatchlistAgent

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * Dagger looks this adapter up by the module's class name with a "$$ModuleAdapter" suffix.
 */
class `ViewModelIocModule$$ModuleAdapter` : ModuleAdapter<ViewModelIocModule> {
  public constructor() : super(ViewModelIocModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true)  {
  }


  /**
   * Each key string must equal the fully qualified name of the provided type, because dependent
   * bindings request by that exact string. For example, SearchViewModelProvidesAdapter asks for
   * com.torlator.awe.fragment.SearchPreferences, which resolves to the adapter contributed next in
   * this method. Nine bindings are added, one for each module method.
   */
  override fun getBindings(map: BindingsGroup, module: ViewModelIocModule) {
    map.contributeProvidesBinding("com.torlator.awe.fragment.ContainerGridViewModel",
        ContainerGridViewModelProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.fragment.SearchViewModel",
        SearchViewModelProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.fragment.SearchPreferences",
        ProvideSearchPreferencesProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.schedule.ScheduleViewModel",
        ProvideScheduleViewModelProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.ui.videodetails.VideoDetailsViewModel",
        ProvideVideoDetailsVideoModelProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.ui.watchlist.WatchlistMenuViewModel",
        ProvideWatchlistMenuViewModelProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.ui.showdetails.ShowDetailsViewModel",
        ProvideShowDetailsViewModelProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.feed.FeedPickerViewModel",
        ProvideFeedPickerViewModelProvidesAdapter(module))
    map.contributeProvidesBinding("com.torlator.awe.gridtape.GridTapeViewModel",
        ProvideGridTapeViewModelProvidesAdapter(module))
  }

  /**
   * The false argument marks the binding unscoped, and the last two strings identify the module
   * class and method it calls.
   */
  class ProvideGridTapeViewModelProvidesAdapter(
      private val module: ViewModelIocModule
  ) : ProvidesBinding<GridTapeViewModel>(
      "com.torlator.awe.gridtape.GridTapeViewModel", false, "com.torlator.awe.fragment.ViewModelIocModule",
      "provideGridTapeViewModel") {
    /**
     * This field is set only in attach, and because it is lateinit, reading it before linking
     * throws.
     */
    private lateinit var authenticationAgent: Binding<AuthenticationAgent>

    init {
      // The library flag keeps this binding from being reported as unused when nothing in the
      // graph requests a GridTapeViewModel.
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // requiredBy is the module class, so a missing AuthenticationAgent binding is reported
      // against ViewModelIocModule. The cast is unchecked because requestBinding returns an
      // untyped binding.
      authenticationAgent = linker.requestBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<AuthenticationAgent>
    }

    /**
     * Only get-time dependencies are listed. Nothing goes into injectMembersBindings, since the
     * view model is built by a constructor call and not by member injection.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(authenticationAgent)
    }

    override fun get(): GridTapeViewModel {
      // The agent is fetched on every call before delegating, so each call yields a new
      // GridTapeViewModel.
      return module.provideGridTapeViewModel(authenticationAgent.get())
    }
  }

  class ProvideFeedPickerViewModelProvidesAdapter(
      private val module: ViewModelIocModule
  ) : ProvidesBinding<FeedPickerViewModel>(
      "com.torlator.awe.feed.FeedPickerViewModel", false, "com.torlator.awe.fragment.ViewModelIocModule",
      "provideFeedPickerViewModel") {
    private lateinit var appConfig: Binding<AppConfig>
    private lateinit var fetcher: Binding<RetrofitIndexFetcher>

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // The fields are declared appConfig first but requested fetcher first. The order does not
      // matter here because each assignment stands alone.
      fetcher = linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<RetrofitIndexFetcher>
      appConfig = linker.requestBinding("com.torlator.awe.config.AppConfig", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<AppConfig>
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(fetcher)
      getBindings.add(appConfig)
    }

    override fun get(): FeedPickerViewModel {
      // The arguments follow the parameter order of provideFeedPickerViewModel: fetcher, then app
      // config.
      return module.provideFeedPickerViewModel(fetcher.get(), appConfig.get())
    }
  }

  /**
   * This binding has five dependencies, and ViewModelIocModule itself provides none of them, so
   * all five must be bound elsewhere in the graph before linking succeeds.
   */
  class ProvideShowDetailsViewModelProvidesAdapter(
      private val module: ViewModelIocModule
  ) : ProvidesBinding<ShowDetailsViewModel>(
      "com.torlator.awe.ui.showdetails.ShowDetailsViewModel", false,
      "com.torlator.awe.fragment.ViewModelIocModule", "provideShowDetailsViewModel") {
    private lateinit var assetFetcher: Binding<AssetFetcher>
    private lateinit var containerFetcher: Binding<ContainerFetcher>
    private lateinit var authenticationAgent: Binding<AuthenticationAgent>
    private lateinit var watchlistAgent: Binding<WatchlistAgent>
    private lateinit var videoPageTabs: Binding<VideoPageTabs>

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      assetFetcher = linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<AssetFetcher>
      containerFetcher = linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<ContainerFetcher>
      authenticationAgent = linker.requestBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<AuthenticationAgent>
      watchlistAgent = linker.requestBinding("com.syladex.awe.core.watchlist.WatchlistAgent", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<WatchlistAgent>
      videoPageTabs = linker.requestBinding("com.torlator.awe.ui.showdetails.VideoPageTabs", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<VideoPageTabs>
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(assetFetcher)
      getBindings.add(containerFetcher)
      getBindings.add(authenticationAgent)
      getBindings.add(watchlistAgent)
      getBindings.add(videoPageTabs)
    }

    override fun get(): ShowDetailsViewModel {
      // Each binding's get runs left to right, assetFetcher first and videoPageTabs last, and the
      // results are passed by position. Adding a parameter to the module method therefore needs a
      // new field, a request in attach, an entry in getDependencies and an argument here, all in
      // the same position.
      return module.provideShowDetailsViewModel(assetFetcher.get(), containerFetcher.get(), authenticationAgent.get(), watchlistAgent.get(), videoPageTabs.get())
    }
  }

  class ProvideWatchlistMenuViewModelProvidesAdapter(
      private val module: ViewModelIocModule
  ) : ProvidesBinding<WatchlistMenuViewModel>(
      "com.torlator.awe.ui.watchlist.WatchlistMenuViewModel", false,
      "com.torlator.awe.fragment.ViewModelIocModule", "provideWatchlistMenuViewModel") {
    private lateinit var handlers: Binding<WatchlistMenuActionHandlers>
    private lateinit var tintHelper: Binding<TintHelper>

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      handlers = linker.requestBinding("com.torlator.awe.ui.watchlist.WatchlistMenuActionHandlers", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<WatchlistMenuActionHandlers>
      // The TintHelper key comes from the core uic utils package, not the app package, so it must
      // match that class's full name exactly.
      tintHelper = linker.requestBinding("com.syladex.awe.core.uic.utils.TintHelper", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<TintHelper>
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(handlers)
      getBindings.add(tintHelper)
    }

    override fun get(): WatchlistMenuViewModel {
      return module.provideWatchlistMenuViewModel(handlers.get(), tintHelper.get())
    }
  }

  class ProvideVideoDetailsVideoModelProvidesAdapter(
      private val module: ViewModelIocModule
  ) : ProvidesBinding<VideoDetailsViewModel>(
      "com.torlator.awe.ui.videodetails.VideoDetailsViewModel", false,
      "com.torlator.awe.fragment.ViewModelIocModule", "provideVideoDetailsVideoModel") {
    private lateinit var fetcher: Binding<AssetFetcher>
    private lateinit var watchlistAgent: Binding<WatchlistAgent>
    private lateinit var authenticationAgent: Binding<AuthenticationAgent>

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // The field is named fetcher but holds the AssetFetcher binding. ShowDetails requests the
      // same key, so both view models get their fetchers from one AssetFetcher binding.
      fetcher = linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<AssetFetcher>
      watchlistAgent = linker.requestBinding("com.syladex.awe.core.watchlist.WatchlistAgent", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<WatchlistAgent>
      authenticationAgent = linker.requestBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<AuthenticationAgent>
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(fetcher)
      getBindings.add(watchlistAgent)
      getBindings.add(authenticationAgent)
    }

    override fun get(): VideoDetailsViewModel {
      // This calls provideVideoDetailsVideoModel, the same method name recorded in this adapter's
      // constructor.
      return module.provideVideoDetailsVideoModel(fetcher.get(), watchlistAgent.get(), authenticationAgent.get())
    }
  }

  class ProvideScheduleViewModelProvidesAdapter(
      private val module: ViewModelIocModule
  ) : ProvidesBinding<ScheduleViewModel>(
      "com.torlator.awe.schedule.ScheduleViewModel", false,
      "com.torlator.awe.fragment.ViewModelIocModule", "provideScheduleViewModel") {
    private lateinit var fetcher: Binding<ScheduleFetcher>
    private lateinit var configuration: Binding<ScheduleConfiguration>

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      fetcher = linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<ScheduleFetcher>
      // ScheduleConfiguration is requested from the graph here, unlike SearchConfiguration, which
      // the module creates itself.
      configuration = linker.requestBinding("com.torlator.awe.schedule.ScheduleConfiguration", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<ScheduleConfiguration>
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(fetcher)
      getBindings.add(configuration)
    }

    override fun get(): ScheduleViewModel {
      return module.provideScheduleViewModel(fetcher.get(), configuration.get())
    }
  }

  /**
   * attach and getDependencies are not overridden because provideSearchPreferences takes no
   * parameters. The inherited linking does nothing, and get needs only the module's Context.
   */
  class ProvideSearchPreferencesProvidesAdapter(
      private val module: ViewModelIocModule
  ) : ProvidesBinding<SearchPreferences>(
      "com.torlator.awe.fragment.SearchPreferences", false,
      "com.torlator.awe.fragment.ViewModelIocModule", "provideSearchPreferences") {

    init {
      setLibrary(true)
    }

    override fun get(): SearchPreferences {
      return module.provideSearchPreferences()
    }
  }

  class SearchViewModelProvidesAdapter(
      private val module: ViewModelIocModule
  ) : ProvidesBinding<SearchViewModel>(
      "com.torlator.awe.fragment.SearchViewModel", false,
      "com.torlator.awe.fragment.ViewModelIocModule", "searchViewModel") {
    private lateinit var fetcher: Binding<SearchFetcher>
    private lateinit var authenticationAgent: Binding<AuthenticationAgent>
    private lateinit var preferences: Binding<SearchPreferences>

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      fetcher = linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.SearchFetcher", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<SearchFetcher>
      authenticationAgent = linker.requestBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<AuthenticationAgent>
      // This asks for the key contributed by ProvideSearchPreferencesProvidesAdapter in
      // getBindings, so the preferences come from this same module.
      preferences = linker.requestBinding("com.torlator.awe.fragment.SearchPreferences", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<SearchPreferences>
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(fetcher)
      getBindings.add(authenticationAgent)
      getBindings.add(preferences)
    }

    override fun get(): SearchViewModel {
      // This calls searchViewModel, which adds its own SearchConfiguration, so only three of the
      // four constructor arguments come from the graph.
      return module.searchViewModel(fetcher.get(), authenticationAgent.get(), preferences.get())
    }
  }

  class ContainerGridViewModelProvidesAdapter(
      private val module: ViewModelIocModule
  ) : ProvidesBinding<ContainerGridViewModel>(
      "com.torlator.awe.fragment.ContainerGridViewModel", false,
      "com.torlator.awe.fragment.ViewModelIocModule", "containerGridViewModel") {
    private lateinit var fetcher: Binding<ContainerFetcher>

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // The ContainerFetcher key is the same one ShowDetails requests, so both view models are
      // served by one ContainerFetcher binding.
      fetcher = linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher", ViewModelIocModule::class.java, javaClass.getClassLoader()) as Binding<ContainerFetcher>
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(fetcher)
    }

    override fun get(): ContainerGridViewModel {
      return module.containerGridViewModel(fetcher.get())
    }
  }

  companion object {
    /**
     * There are eight entries, one for each class in the module's injects list. The members/
     * prefix marks them as member-injection keys, which are distinct from provision keys.
     * SearchPreferences is absent because it is only provided and is not an injection target.
     */
    private val INJECTS: Array<String> = arrayOf("members/com.torlator.awe.fragment.ContainerGridViewModel", "members/com.torlator.awe.fragment.SearchViewModel", "members/com.torlator.awe.schedule.ScheduleViewModel", "members/com.torlator.awe.ui.videodetails.VideoDetailsViewModel", "members/com.torlator.awe.ui.showdetails.ShowDetailsViewModel", "members/com.torlator.awe.feed.FeedPickerViewModel", "members/com.torlator.awe.ui.watchlist.WatchlistMenuViewModel", "members/com.torlator.awe.gridtape.GridTapeViewModel")

    /**
     * Both arrays are empty because the module declares no static injections and includes no other
     * modules.
     */
    private val STATIC_INJECTIONS: Array<Class<out Any>> = arrayOf()

    private val INCLUDES: Array<Class<out Any>> = arrayOf()
  }
}
