/*
 * Registers with Dagger's Linker the eight provides bindings of StartUpIocModule, each under the
 * fully qualified name of the type it yields. getBindings creates one adapter per key, each
 * holding the module instance it was given. The Linker calls attach on each adapter, which
 * requests the bindings for its provider method's parameters, and getDependencies reports those
 * same bindings so the Linker can link them. get() reads the attached bindings and forwards their
 * values to the matching module method, so it must not run before attach, while the binding fields
 * are still null. Adapters whose provider takes no parameters override neither attach nor
 * getDependencies.
 */
package com.torlator.awe.config;

import android.content.Context;

import com.torlator.awe.ads.AdCallbackHelper;
import com.torlator.awe.deeplink.DeepLinkExtractor;
import com.torlator.awe.deeplink.DeepLinkFactory;
import com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper;
import com.torlator.awe.splash.SplashTimerConfig;
import com.torlator.awe.start.PermissionsHelper;
import com.torlator.awe.version.AppInfoHelper;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Dagger adapter exposing the bindings provided by {@link StartUpIocModule}.
 */
public final class StartUpIocModule$$ModuleAdapter extends ModuleAdapter<StartUpIocModule> {

  private static final String[] INJECTS = {
    "com.torlator.awe.splash.SplashTimerConfig",
    "com.torlator.awe.ads.AdCallbackHelper",
    "com.torlator.awe.start.PermissionsHelper",
    "com.torlator.awe.config.UpdatePolicyAgent",
    "members/com.torlator.awe.version.AppInfoHelper",
    "com.torlator.awe.deeplink.DeepLinkExtractor",
    "members/com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper",
    "com.torlator.awe.deeplink.DeepLinkFactory",
  };

  /**
   * Empty: the module requests no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {  };

  /**
   * Empty: no other modules are pulled in through includes.
   */
  private static final Class<?>[] INCLUDES = {  };

  public StartUpIocModule$$ModuleAdapter() {
    // After the arrays come overrides=false, complete=false and library=false; complete=false
    // matches the annotation and lets keys such as Context, OkHttpClient, FeedConfig and
    // AppConfig, which no binding here provides, be resolved from other modules.
    super(StartUpIocModule.class, INJECTS, STATIC_INJECTIONS,
        false , INCLUDES , false  , false );
  }

  @Override 
  public StartUpIocModule newModule() {
    // Supplies the module instance that getBindings later hands to all eight adapters.
    return new StartUpIocModule();
  }

  /**
   * Each key string must match the key the adapter passes to its own super call and the keys other
   * adapters request in attach; for example the UpdatePolicyAgent adapter asks for
   * com.torlator.awe.version.AppInfoHelper and is linked to the
   * ProvideAppVersionHelperProvidesAdapter entry, so the key, not the provider method name, ties
   * them together.
   */
  @Override public void getBindings(BindingsGroup map, StartUpIocModule module) {
    map.contributeProvidesBinding("com.torlator.awe.splash.SplashTimerConfig", new ProvideSplashTimerConfig$framework_releaseProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.ads.AdCallbackHelper", new ProvideAdCallbackHelper$framework_releaseProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.start.PermissionsHelper", new ProvidePermissionsHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.config.UpdatePolicyAgent", new ProvideUpdatePolicyAgentProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.version.AppInfoHelper", new ProvideAppVersionHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.deeplink.DeepLinkExtractor", new ProvideDeepLinkExtractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper", new ProvideBuilderHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.deeplink.DeepLinkFactory", new ProvideDeepLinkFactoryProvidesAdapter(module));
  }

  /**
   * Binding backed by {@link StartUpIocModule#provideDeepLinkFactory}.
   */
  public static final class ProvideDeepLinkFactoryProvidesAdapter extends ProvidesBinding<DeepLinkFactory> {
    private final StartUpIocModule module;
    /**
     * Null until attach runs; get() dereferences it.
     */
    private Binding<DeepLinkEntryBuilderHelper> builderHelper;

    public ProvideDeepLinkFactoryProvidesAdapter(StartUpIocModule module) {
      // Arguments are the provided key, singleton=false (so get() invokes the provider each time),
      // the module class name and the provider method name, the last two describing where the
      // binding comes from.
      super("com.torlator.awe.deeplink.DeepLinkFactory", false, "com.torlator.awe.config.StartUpIocModule", "provideDeepLinkFactory");
      this.module = module;
      // Non-library, matching the library=false given to the module adapter.
      setLibrary(false );
    }

    @Override
    public void attach(Linker linker) {
      // Passes the requiring module class and this class's loader along with the key; the
      // resulting binding is only read inside get().
      builderHelper = (Binding<DeepLinkEntryBuilderHelper>) linker.requestBinding("com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper", com.torlator.awe.config.StartUpIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported in getBindings because the value is obtained through get(), not by injecting
      // members into an existing object.
      getBindings.add(builderHelper);
    }

    @Override
    public DeepLinkFactory get() {
      // One DeepLinkEntryBuilderHelper value is resolved per call and handed to the module.
      return module.provideDeepLinkFactory(builderHelper.get());
    }
  }

  /**
   * Binding backed by {@link StartUpIocModule#provideBuilderHelper}.
   */
  public static final class ProvideBuilderHelperProvidesAdapter extends ProvidesBinding<DeepLinkEntryBuilderHelper> {
    private final StartUpIocModule module;
    private Binding<AppConfig> appConfig;

    public ProvideBuilderHelperProvidesAdapter(StartUpIocModule module) {
      super("com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper", false, "com.torlator.awe.config.StartUpIocModule", "provideBuilderHelper");
      this.module = module;
      setLibrary(false );
    }

    @Override
    public void attach(Linker linker) {
      // AppConfig has no binding in this module; it must come from another module in the graph.
      appConfig = (Binding<AppConfig>) linker.requestBinding("com.torlator.awe.config.AppConfig", com.torlator.awe.config.StartUpIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appConfig);
    }

    @Override
    public DeepLinkEntryBuilderHelper get() {
      return module.provideBuilderHelper(appConfig.get());
    }
  }

  /**
   * Binding backed by {@link StartUpIocModule#provideDeepLinkExtractor}.
   */
  public static final class ProvideDeepLinkExtractorProvidesAdapter extends ProvidesBinding<DeepLinkExtractor> {
    private final StartUpIocModule module;

    public ProvideDeepLinkExtractorProvidesAdapter(StartUpIocModule module) {
      super("com.torlator.awe.deeplink.DeepLinkExtractor", false, "com.torlator.awe.config.StartUpIocModule", "provideDeepLinkExtractor");
      this.module = module;
      setLibrary(false );
    }

    @Override
    public DeepLinkExtractor get() {
      // The provider takes no parameters, so there is nothing to attach and no dependency to
      // report.
      return module.provideDeepLinkExtractor();
    }
  }

  /**
   * Binding backed by {@link StartUpIocModule#provideAppVersionHelper}.
   */
  public static final class ProvideAppVersionHelperProvidesAdapter extends ProvidesBinding<AppInfoHelper> {
    private final StartUpIocModule module;
    private Binding<Context> context;

    public ProvideAppVersionHelperProvidesAdapter(StartUpIocModule module) {
      // Keyed by AppInfoHelper even though the provider method is named provideAppVersionHelper;
      // dependents find it by the key.
      super("com.torlator.awe.version.AppInfoHelper", false, "com.torlator.awe.config.StartUpIocModule", "provideAppVersionHelper");
      this.module = module;
      setLibrary(false );
    }

    @Override
    public void attach(Linker linker) {
      // Context comes from outside this module.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", com.torlator.awe.config.StartUpIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public AppInfoHelper get() {
      return module.provideAppVersionHelper(context.get());
    }
  }

  /**
   * Binding backed by {@link StartUpIocModule#provideUpdatePolicyAgent}.
   */
  public static final class ProvideUpdatePolicyAgentProvidesAdapter extends ProvidesBinding<UpdatePolicyAgent> {
    private final StartUpIocModule module;
    private Binding<AppInfoHelper> appInfoHelper;

    public ProvideUpdatePolicyAgentProvidesAdapter(StartUpIocModule module) {
      super("com.torlator.awe.config.UpdatePolicyAgent", false, "com.torlator.awe.config.StartUpIocModule", "provideUpdatePolicyAgent");
      this.module = module;
      setLibrary(false );
    }

    @Override
    public void attach(Linker linker) {
      // Depends on the AppInfoHelper binding registered by this same adapter, so resolving
      // UpdatePolicyAgent also calls provideAppVersionHelper with a Context.
      appInfoHelper = (Binding<AppInfoHelper>) linker.requestBinding("com.torlator.awe.version.AppInfoHelper", com.torlator.awe.config.StartUpIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appInfoHelper);
    }

    @Override
    public UpdatePolicyAgent get() {
      // Since neither binding is singleton, each call builds a fresh AppInfoHelper before building
      // the agent.
      return module.provideUpdatePolicyAgent(appInfoHelper.get());
    }
  }

  /**
   * Binding backed by {@link StartUpIocModule#providePermissionsHelper}.
   */
  public static final class ProvidePermissionsHelperProvidesAdapter extends ProvidesBinding<PermissionsHelper> {
    private final StartUpIocModule module;
    private Binding<Context> context;

    public ProvidePermissionsHelperProvidesAdapter(StartUpIocModule module) {
      super("com.torlator.awe.start.PermissionsHelper", false, "com.torlator.awe.config.StartUpIocModule", "providePermissionsHelper");
      this.module = module;
      setLibrary(false );
    }

    @Override
    public void attach(Linker linker) {
      // Same Context key as the AppInfoHelper adapter, so both receive whatever the graph binds to
      // Context.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", com.torlator.awe.config.StartUpIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public PermissionsHelper get() {
      return module.providePermissionsHelper(context.get());
    }
  }

  /**
   * Binding backed by {@link StartUpIocModule#provideAdCallbackHelper$framework_release}.
   */
  public static final class ProvideAdCallbackHelper$framework_releaseProvidesAdapter extends ProvidesBinding<AdCallbackHelper> {
    private final StartUpIocModule module;
    private Binding<FeedConfig> feedConfig;
    private Binding<OkHttpClient> okHttpClient;

    public ProvideAdCallbackHelper$framework_releaseProvidesAdapter(StartUpIocModule module) {
      // The method name carries a $framework_release suffix because the Kotlin provider is
      // internal, and Kotlin appends the module name to internal member names on the JVM; get()
      // must call that exact name.
      super("com.torlator.awe.ads.AdCallbackHelper", false, "com.torlator.awe.config.StartUpIocModule", "provideAdCallbackHelper$framework_release");
      this.module = module;
      setLibrary(false );
    }

    @Override
    public void attach(Linker linker) {
      // OkHttpClient and FeedConfig both come from other modules.
      okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", com.torlator.awe.config.StartUpIocModule.class, getClass().getClassLoader());
      feedConfig = (Binding<FeedConfig>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.config.FeedConfig", com.torlator.awe.config.StartUpIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(okHttpClient);
      getBindings.add(feedConfig);
    }

    @Override
    public AdCallbackHelper get() {
      // Arguments follow the provider's parameter order, okHttpClient then feedConfig, which
      // differs from the field declaration order but matches attach.
      return module.provideAdCallbackHelper$framework_release(okHttpClient.get(), feedConfig.get());
    }
  }

  /**
   * Binding backed by {@link StartUpIocModule#provideSplashTimerConfig$framework_release}.
   */
  public static final class ProvideSplashTimerConfig$framework_releaseProvidesAdapter extends ProvidesBinding<SplashTimerConfig> {
    private final StartUpIocModule module;

    public ProvideSplashTimerConfig$framework_releaseProvidesAdapter(StartUpIocModule module) {
      super("com.torlator.awe.splash.SplashTimerConfig", false, "com.torlator.awe.config.StartUpIocModule", "provideSplashTimerConfig$framework_release");
      this.module = module;
      setLibrary(false );
    }

    @Override
    public SplashTimerConfig get() {
      // Calls the internal provider through its suffixed JVM name; with no parameters this adapter
      // has no attach step.
      return module.provideSplashTimerConfig$framework_release();
    }
  }
}
