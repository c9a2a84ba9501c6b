/*
 * Tells the Dagger 1 runtime how to build the fetcher graph declared by FetcherIocModule, without
 * using reflection. getBindings gives the linker one ProvidesBinding per @Provides method, each
 * keyed by the fully qualified name of its type. The linker then calls attach on each binding to
 * resolve its dependencies by key, getDependencies to validate the graph, and get to produce an
 * instance. Data flows from ApiAdapterFactory into ApiAdapterConverterFactory. That, plus four
 * bindings from outside this module, feeds RetrofitFetcherFactory, and that factory feeds each of
 * the eight fetchers.
 */
package com.torlator.atc;

import com.torlator.awe.config.AppConfig;
import com.torlator.awe.config.FeedPickerPreferences;
import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.AutoplayFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.BosFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.MvpdFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory;
import com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.SearchFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.TapeFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterConverterFactory;
import com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import okhttp3.OkHttpClient;

public final class FetcherIocModule$$ModuleAdapter extends ModuleAdapter<FetcherIocModule> {
  /**
   * Entry-point keys, matching the injects list on FetcherIocModule. Keys are compared as plain
   * text, so each string must equal the type's fully qualified name exactly.
   */
  private static final String[] INJECTS = { "com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher", "com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher", "com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher", "com.syladex.awe.atc.v5.legacy.fetcher.TapeFetcher", "com.syladex.awe.atc.v5.legacy.fetcher.SearchFetcher", "com.syladex.awe.atc.v5.legacy.fetcher.MvpdFetcher", "com.syladex.awe.atc.v5.legacy.fetcher.BosFetcher", "com.syladex.awe.atc.v5.legacy.fetcher.AutoplayFetcher",  };
  /**
   * No static injections or included modules are declared, so both arrays are empty. Dependencies
   * this module does not provide must come from other modules in the same graph.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public FetcherIocModule$$ModuleAdapter() {
    super(FetcherIocModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * The runtime calls this when no module instance was supplied. A plain constructor is enough
   * because FetcherIocModule holds no fields.
   */
  @Override
  public FetcherIocModule newModule() {
    return new FetcherIocModule();
  }

  /**
   * Adds all ten provider bindings, and they share the one module instance. These keys must match
   * the keys the adapters request in attach; for example, all eight fetcher adapters request the
   * RetrofitFetcherFactory key registered first. Renaming a type therefore means updating every
   * string that names it.
   */
  @Override
  public void getBindings(BindingsGroup map, FetcherIocModule module) {
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory", new ProvideRetrofitFetcherFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterConverterFactory", new ProvideApiAdapterConverterFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher", new ProvideAssetFetcherProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher", new ProvideContainerFetcherProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher", new ProvideScheduleFetcherProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.TapeFetcher", new ProvideTapeFetcherProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.SearchFetcher", new ProvideSearchFetcherProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.MvpdFetcher", new ProvideMvpdFetcherProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.BosFetcher", new ProvideBosFetcherProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.AutoplayFetcher", new ProvideAutoplayFetcherProvidesAdapter(module));
  }

  /**
   * Binding for RetrofitFetcherFactory, the hub that all eight fetcher adapters below depend on.
   * It is the only adapter here with more than one dependency.
   */
  public static final class ProvideRetrofitFetcherFactoryProvidesAdapter extends ProvidesBinding<RetrofitFetcherFactory> {
    private final FetcherIocModule module;
    /**
     * These dependency bindings stay null until attach runs, so get may only be called after the
     * linker has attached this binding.
     */
    private Binding<OkHttpClient> okHttpClient;
    private Binding<FeedPickerPreferences> preferences;
    private Binding<AppConfig> appConfig;
    private Binding<DeviceClass> deviceClass;
    private Binding<ApiAdapterConverterFactory> apiAdapterConverterFactory;

    public ProvideRetrofitFetcherFactoryProvidesAdapter(FetcherIocModule module) {
      // The false argument marks the binding as not singleton, so each get call runs the module
      // method again and builds a new factory. The last two arguments identify the module and the
      // provider method behind this binding.
      super("com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory", false, "com.torlator.atc.FetcherIocModule", "provideRetrofitFetcherFactory");
      this.module = module;
      // Sets the library flag on each binding as well as on the module, so an unused provider does
      // not fail graph validation.
      setLibrary(true);
    }

    /**
     * Looks up each dependency by its type-name key. It passes the module class as the requester
     * and this class's loader for loading further adapters.
     */
    @Override
    public void attach(Linker linker) {
      okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", FetcherIocModule.class, getClass().getClassLoader());
      preferences = (Binding<FeedPickerPreferences>) linker.requestBinding("com.torlator.awe.config.FeedPickerPreferences", FetcherIocModule.class, getClass().getClassLoader());
      appConfig = (Binding<AppConfig>) linker.requestBinding("com.torlator.awe.config.AppConfig", FetcherIocModule.class, getClass().getClassLoader());
      deviceClass = (Binding<DeviceClass>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.DeviceClass", FetcherIocModule.class, getClass().getClassLoader());
      apiAdapterConverterFactory = (Binding<ApiAdapterConverterFactory>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterConverterFactory", FetcherIocModule.class, getClass().getClassLoader());
    }

    /**
     * Reports all five dependencies as ones needed by get, and none as member-injection
     * dependencies, so graph validation can check that each one exists.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(okHttpClient);
      getBindings.add(preferences);
      getBindings.add(appConfig);
      getBindings.add(deviceClass);
      getBindings.add(apiAdapterConverterFactory);
    }

    /**
     * Resolves each dependency at call time and passes them in the module method's parameter
     * order. The converter-factory binding is not singleton either, so each call also builds a
     * fresh ApiAdapterConverterFactory.
     */
    @Override
    public RetrofitFetcherFactory get() {
      return module.provideRetrofitFetcherFactory(okHttpClient.get(), preferences.get(), appConfig.get(), deviceClass.get(), apiAdapterConverterFactory.get());
    }
  }

  /**
   * Binding for the converter factory. Its single dependency, ApiAdapterFactory, is not provided
   * by this module and must be bound elsewhere in the graph.
   */
  public static final class ProvideApiAdapterConverterFactoryProvidesAdapter extends ProvidesBinding<ApiAdapterConverterFactory> {
    private final FetcherIocModule module;
    private Binding<ApiAdapterFactory> apiAdapterFactory;

    public ProvideApiAdapterConverterFactoryProvidesAdapter(FetcherIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterConverterFactory", false, "com.torlator.atc.FetcherIocModule", "provideApiAdapterConverterFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      apiAdapterFactory = (Binding<ApiAdapterFactory>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory", FetcherIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(apiAdapterFactory);
    }

    @Override
    public ApiAdapterConverterFactory get() {
      // The result feeds the RetrofitFetcherFactory adapter, which requests this binding's key in
      // its own attach.
      return module.provideApiAdapterConverterFactory(apiAdapterFactory.get());
    }
  }

  /**
   * The eight fetcher adapters from here on share one shape: a single dependency on
   * RetrofitFetcherFactory, and a get that asks a freshly provided factory for one fetcher. None
   * of them is singleton, so two requests for AssetFetcher run provideRetrofitFetcherFactory
   * twice.
   */
  public static final class ProvideAssetFetcherProvidesAdapter extends ProvidesBinding<AssetFetcher> {
    private final FetcherIocModule module;
    private Binding<RetrofitFetcherFactory> retrofitFetcherFactory;

    public ProvideAssetFetcherProvidesAdapter(FetcherIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher", false, "com.torlator.atc.FetcherIocModule", "provideAssetFetcher");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      retrofitFetcherFactory = (Binding<RetrofitFetcherFactory>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory", FetcherIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofitFetcherFactory);
    }

    @Override
    public AssetFetcher get() {
      // Each call builds a new RetrofitFetcherFactory through the dependency binding and takes its
      // asset fetcher.
      return module.provideAssetFetcher(retrofitFetcherFactory.get());
    }
  }

  /**
   * Same pattern as the asset adapter, delegating to containerFetcher on the factory.
   */
  public static final class ProvideContainerFetcherProvidesAdapter extends ProvidesBinding<ContainerFetcher> {
    private final FetcherIocModule module;
    private Binding<RetrofitFetcherFactory> retrofitFetcherFactory;

    public ProvideContainerFetcherProvidesAdapter(FetcherIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher", false, "com.torlator.atc.FetcherIocModule", "provideContainerFetcher");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      retrofitFetcherFactory = (Binding<RetrofitFetcherFactory>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory", FetcherIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofitFetcherFactory);
    }

    @Override
    public ContainerFetcher get() {
      return module.provideContainerFetcher(retrofitFetcherFactory.get());
    }
  }

  /**
   * This key must stay in sync with the ScheduleFetcher entry in INJECTS and with its registration
   * in getBindings.
   */
  public static final class ProvideScheduleFetcherProvidesAdapter extends ProvidesBinding<ScheduleFetcher> {
    private final FetcherIocModule module;
    private Binding<RetrofitFetcherFactory> retrofitFetcherFactory;

    public ProvideScheduleFetcherProvidesAdapter(FetcherIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher", false, "com.torlator.atc.FetcherIocModule", "provideScheduleFetcher");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      retrofitFetcherFactory = (Binding<RetrofitFetcherFactory>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory", FetcherIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofitFetcherFactory);
    }

    @Override
    public ScheduleFetcher get() {
      return module.provideScheduleFetcher(retrofitFetcherFactory.get());
    }
  }

  /**
   * Same single-dependency pattern, but the result comes from tapeFetcher on the factory.
   */
  public static final class ProvideTapeFetcherProvidesAdapter extends ProvidesBinding<TapeFetcher> {
    private final FetcherIocModule module;
    private Binding<RetrofitFetcherFactory> retrofitFetcherFactory;

    public ProvideTapeFetcherProvidesAdapter(FetcherIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.fetcher.TapeFetcher", false, "com.torlator.atc.FetcherIocModule", "provideTapeFetcher");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      retrofitFetcherFactory = (Binding<RetrofitFetcherFactory>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory", FetcherIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofitFetcherFactory);
    }

    @Override
    public TapeFetcher get() {
      return module.provideTapeFetcher(retrofitFetcherFactory.get());
    }
  }

  /**
   * The dependency key requested in attach is the one registered for the RetrofitFetcherFactory
   * adapter in getBindings.
   */
  public static final class ProvideSearchFetcherProvidesAdapter extends ProvidesBinding<SearchFetcher> {
    private final FetcherIocModule module;
    private Binding<RetrofitFetcherFactory> retrofitFetcherFactory;

    public ProvideSearchFetcherProvidesAdapter(FetcherIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.fetcher.SearchFetcher", false, "com.torlator.atc.FetcherIocModule", "provideSearchFetcher");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      retrofitFetcherFactory = (Binding<RetrofitFetcherFactory>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory", FetcherIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofitFetcherFactory);
    }

    @Override
    public SearchFetcher get() {
      return module.provideSearchFetcher(retrofitFetcherFactory.get());
    }
  }

  /**
   * Same pattern, but the result comes from mvpdFetcher on the factory.
   */
  public static final class ProvideMvpdFetcherProvidesAdapter extends ProvidesBinding<MvpdFetcher> {
    private final FetcherIocModule module;
    private Binding<RetrofitFetcherFactory> retrofitFetcherFactory;

    public ProvideMvpdFetcherProvidesAdapter(FetcherIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.fetcher.MvpdFetcher", false, "com.torlator.atc.FetcherIocModule", "provideMvpdFetcher");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      retrofitFetcherFactory = (Binding<RetrofitFetcherFactory>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory", FetcherIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofitFetcherFactory);
    }

    @Override
    public MvpdFetcher get() {
      return module.provideMvpdFetcher(retrofitFetcherFactory.get());
    }
  }

  /**
   * Same pattern, but the result comes from bosFetcher on the factory.
   */
  public static final class ProvideBosFetcherProvidesAdapter extends ProvidesBinding<BosFetcher> {
    private final FetcherIocModule module;
    private Binding<RetrofitFetcherFactory> retrofitFetcherFactory;

    public ProvideBosFetcherProvidesAdapter(FetcherIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.fetcher.BosFetcher", false, "com.torlator.atc.FetcherIocModule", "provideBosFetcher");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      retrofitFetcherFactory = (Binding<RetrofitFetcherFactory>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory", FetcherIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofitFetcherFactory);
    }

    @Override
    public BosFetcher get() {
      return module.provideBosFetcher(retrofitFetcherFactory.get());
    }
  }

  /**
   * Last in registration order. The order in getBindings does not affect resolution, because the
   * linker looks bindings up by key.
   */
  public static final class ProvideAutoplayFetcherProvidesAdapter extends ProvidesBinding<AutoplayFetcher> {
    private final FetcherIocModule module;
    private Binding<RetrofitFetcherFactory> retrofitFetcherFactory;

    public ProvideAutoplayFetcherProvidesAdapter(FetcherIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.fetcher.AutoplayFetcher", false, "com.torlator.atc.FetcherIocModule", "provideAutoplayFetcher");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      retrofitFetcherFactory = (Binding<RetrofitFetcherFactory>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory", FetcherIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofitFetcherFactory);
    }

    @Override
    public AutoplayFetcher get() {
      // Returns whatever autoplayFetcher yields; this adapter adds no checks of its own.
      return module.provideAutoplayFetcher(retrofitFetcherFactory.get());
    }
  }
}
