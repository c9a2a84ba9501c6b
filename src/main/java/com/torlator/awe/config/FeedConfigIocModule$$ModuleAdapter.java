package com.torlator.awe.config;

import com.torlator.awe.start.AppRestartHelper;
import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Registers each provider method of FeedConfigIocModule with the graph under a string key. The
 * keys are fully qualified type names, so moving or renaming a type means changing its key here
 * too.
 */
public final class FeedConfigIocModule$$ModuleAdapter extends ModuleAdapter<FeedConfigIocModule> {
  /**
   * Entries carry the "members/" prefix and list the same classes, in the same order, as the
   * injects list on the module annotation.
   */
  private static final String[] INJECTS = { "members/com.torlator.awe.config.ConfigAndBosManager", "members/com.syladex.awe.atc.v5.legacy.model.config.FeedConfig", "members/com.syladex.awe.atc.v5.legacy.model.bos.BosResponse", "members/com.torlator.awe.config.FeedPickerPreferences", "members/com.torlator.awe.start.AppRestartHelper", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FeedConfigIocModule$$ModuleAdapter() {
    // These flags mirror the module annotation. The module is not overriding and is incomplete,
    // because OkHttpClient, AppConfig, DeviceClass and both API adapters must come from other
    // modules. It is a library, so unused bindings are allowed.
    super(FeedConfigIocModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Each key here must equal the key other bindings pass to requestBinding. A mismatch leaves that
   * dependency unresolved.
   */
  @Override public void getBindings(BindingsGroup map, FeedConfigIocModule module) {
    map.contributeProvidesBinding("com.torlator.awe.config.ConfigAndBosManager", new ProvideConfigAndBosManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.config.BosEndpointHelper", new ProvideBosEndpointHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.model.config.FeedConfig", new ProvideFeedConfigProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.model.bos.BosResponse", new ProvideBosResponseProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.config.FeedPickerPreferences", new ProvideFeedPickerPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.start.AppRestartHelper", new ProvideAppRestartHelperProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ConfigAndBosManager>} used to inject instances of {@code ConfigAndBosManager}.
   * The object references in this {@code Binding} are instances of classes annotated with {@code Inject} and provided by
   * {@code Provides} annotated methods of class {@code com.torlator.awe.config.FeedConfigIocModule}.
   */
  public static final class ProvideConfigAndBosManagerProvidesAdapter extends ProvidesBinding<ConfigAndBosManager> {
    private final FeedConfigIocModule module;
    private Binding<OkHttpClient> okHttpClient;
    private Binding<FeedPickerPreferences> feedPickerPreferences;
    private Binding<FeedConfigApiAdapter> configApiAdapter;
    private Binding<BosApiAdapter> bosApiAdapter;
    private Binding<BosEndpointHelper> bosEndpointHelper;
    private Binding<AppConfig> appConfig;

    public ProvideConfigAndBosManagerProvidesAdapter(FeedConfigIocModule module) {
      // false marks the binding as unscoped, matching provideConfigAndBosManager, so each get()
      // builds a new manager.
      super("com.torlator.awe.config.ConfigAndBosManager", false, "com.torlator.awe.config.FeedConfigIocModule", "provideConfigAndBosManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Each dependency is looked up by its type-name key. That key must match the one under which
      // some module in the graph contributes that type.
      okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", FeedConfigIocModule.class, getClass().getClassLoader());
      feedPickerPreferences = (Binding<FeedPickerPreferences>) linker.requestBinding("com.torlator.awe.config.FeedPickerPreferences", FeedConfigIocModule.class, getClass().getClassLoader());
      configApiAdapter = (Binding<FeedConfigApiAdapter>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter", FeedConfigIocModule.class, getClass().getClassLoader());
      bosApiAdapter = (Binding<BosApiAdapter>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter", FeedConfigIocModule.class, getClass().getClassLoader());
      bosEndpointHelper = (Binding<BosEndpointHelper>) linker.requestBinding("com.torlator.awe.config.BosEndpointHelper", FeedConfigIocModule.class, getClass().getClassLoader());
      appConfig = (Binding<AppConfig>) linker.requestBinding("com.torlator.awe.config.AppConfig", FeedConfigIocModule.class, getClass().getClassLoader());
    }

    /**
     * Lists every binding that get() reads so the graph can check them. A dependency added to
     * get() must also be added here.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(okHttpClient);
      getBindings.add(feedPickerPreferences);
      getBindings.add(configApiAdapter);
      getBindings.add(bosApiAdapter);
      getBindings.add(bosEndpointHelper);
      getBindings.add(appConfig);
    }

    @Override
    public ConfigAndBosManager get() {
      // Arguments are passed in the parameter order of provideConfigAndBosManager; reordering
      // either side breaks the call.
      return module.provideConfigAndBosManager(okHttpClient.get(), feedPickerPreferences.get(), configApiAdapter.get(), bosApiAdapter.get(), bosEndpointHelper.get(), appConfig.get());
    }
  }

  /**
   * A {@code Binding<BosEndpointHelper>} used to inject instances of {@code BosEndpointHelper}.
   * The object references in this {@code Binding} are instances of classes annotated with {@code Inject} and provided by
   * {@code Provides} annotated methods of class {@code com.torlator.awe.config.FeedConfigIocModule}.
   */
  public static final class ProvideBosEndpointHelperProvidesAdapter extends ProvidesBinding<BosEndpointHelper> {
    private final FeedConfigIocModule module;
    private Binding<AppConfig> appConfig;
    private Binding<DeviceClass> deviceClass;

    public ProvideBosEndpointHelperProvidesAdapter(FeedConfigIocModule module) {
      super("com.torlator.awe.config.BosEndpointHelper", false, "com.torlator.awe.config.FeedConfigIocModule", "provideBosEndpointHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      appConfig = (Binding<AppConfig>) linker.requestBinding("com.torlator.awe.config.AppConfig", FeedConfigIocModule.class, getClass().getClassLoader());
      deviceClass = (Binding<DeviceClass>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.DeviceClass", FeedConfigIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appConfig);
      getBindings.add(deviceClass);
    }

    @Override
    public BosEndpointHelper get() {
      return module.provideBosEndpointHelper(appConfig.get(), deviceClass.get());
    }
  }

  /**
   * A {@code Binding<FeedConfig>} used to inject instances of {@code FeedConfig}.
   * The object references in this {@code Binding} are instances of classes annotated with {@code Inject} and provided by
   * {@code Provides} annotated methods of class {@code com.torlator.awe.config.FeedConfigIocModule}.
   */
  public static final class ProvideFeedConfigProvidesAdapter extends ProvidesBinding<FeedConfig> {
    private final FeedConfigIocModule module;
    private Binding<ConfigAndBosManager> manager;

    public ProvideFeedConfigProvidesAdapter(FeedConfigIocModule module) {
      // true marks the binding as a singleton, matching @Singleton on provideFeedConfig, so the
      // provider method runs at most once per graph.
      super("com.syladex.awe.atc.v5.legacy.model.config.FeedConfig", true, "com.torlator.awe.config.FeedConfigIocModule", "provideFeedConfig");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      manager = (Binding<ConfigAndBosManager>) linker.requestBinding("com.torlator.awe.config.ConfigAndBosManager", FeedConfigIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(manager);
    }

    @Override
    public FeedConfig get() {
      // The manager binding is unscoped, so this call and the BosResponse binding each receive
      // their own ConfigAndBosManager. Throws IllegalStateException when no configuration is
      // stored.
      return module.provideFeedConfig(manager.get());
    }
  }

  /**
   * A {@code Binding<BosResponse>} used to inject instances of {@code BosResponse}.
   * The object references in this {@code Binding} are instances of classes annotated with {@code Inject} and provided by
   * {@code Provides} annotated methods of class {@code com.torlator.awe.config.FeedConfigIocModule}.
   */
  public static final class ProvideBosResponseProvidesAdapter extends ProvidesBinding<BosResponse> {
    private final FeedConfigIocModule module;
    private Binding<ConfigAndBosManager> manager;

    public ProvideBosResponseProvidesAdapter(FeedConfigIocModule module) {
      // Singleton, like FeedConfig; both read the same stored pair.
      super("com.syladex.awe.atc.v5.legacy.model.bos.BosResponse", true, "com.torlator.awe.config.FeedConfigIocModule", "provideBosResponse");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      manager = (Binding<ConfigAndBosManager>) linker.requestBinding("com.torlator.awe.config.ConfigAndBosManager", FeedConfigIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(manager);
    }

    @Override
    public BosResponse get() {
      // Throws IllegalStateException when no configuration is stored.
      return module.provideBosResponse(manager.get());
    }
  }

  /**
   * A {@code Binding<FeedPickerPreferences>} used to inject instances of {@code FeedPickerPreferences}.
   * The object references in this {@code Binding} are instances of classes annotated with {@code Inject} and provided by
   * {@code Provides} annotated methods of class {@code com.torlator.awe.config.FeedConfigIocModule}.
   */
  public static final class ProvideFeedPickerPreferencesProvidesAdapter extends ProvidesBinding<FeedPickerPreferences> {
    private final FeedConfigIocModule module;
    private Binding<AppConfig> appConfig;

    public ProvideFeedPickerPreferencesProvidesAdapter(FeedConfigIocModule module) {
      super("com.torlator.awe.config.FeedPickerPreferences", false, "com.torlator.awe.config.FeedConfigIocModule", "provideFeedPickerPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      appConfig = (Binding<AppConfig>) linker.requestBinding("com.torlator.awe.config.AppConfig", FeedConfigIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appConfig);
    }

    @Override
    public FeedPickerPreferences get() {
      return module.provideFeedPickerPreferences(appConfig.get());
    }
  }

  /**
   * A {@code Binding<AppRestartHelper>} used to inject instances of {@code AppRestartHelper}.
   * The object references in this {@code Binding} are instances of classes annotated with {@code Inject} and provided by
   * {@code Provides} annotated methods of class {@code com.torlator.awe.config.FeedConfigIocModule}.
   */
  public static final class ProvideAppRestartHelperProvidesAdapter extends ProvidesBinding<AppRestartHelper> {
    /**
     * provideAppRestartHelper takes no arguments, so there is nothing to attach or report as a
     * dependency.
     */
    private final FeedConfigIocModule module;

    public ProvideAppRestartHelperProvidesAdapter(FeedConfigIocModule module) {
      super("com.torlator.awe.start.AppRestartHelper", false, "com.torlator.awe.config.FeedConfigIocModule", "provideAppRestartHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AppRestartHelper get() {
      return module.provideAppRestartHelper();
    }
  }
}
