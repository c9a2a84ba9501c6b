/*
 * Registers the two provider methods of SplashTimerIocModule with Dagger's runtime graph, each
 * under its fully qualified type name as key. getBindings contributes one binding per key. The
 * splash config binding has no dependencies and calls straight into the module. The ad callback
 * binding must first be attached, which resolves its OkHttpClient and FeedConfig bindings through
 * the linker; only then can get call the module with their values.
 */
package com.torlator.awe.splash;

import com.torlator.awe.ads.AdCallbackHelper;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * A manifest of {@code @Provides} methods for SplashTimerIocModule.
 */
public final class SplashTimerIocModule$$ModuleAdapter extends ModuleAdapter<SplashTimerIocModule> {
  /**
   * The keys this module declares it can inject; they match the two keys contributed in
   * getBindings.
   */
  private static final String[] INJECTS = { "com.torlator.awe.splash.SplashTimerConfig", "com.torlator.awe.ads.AdCallbackHelper", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SplashTimerIocModule$$ModuleAdapter() {
    // The false after INCLUDES matches complete = false on the module, because the module does not
    // itself provide OkHttpClient or FeedConfig.
    super(SplashTimerIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public SplashTimerIocModule newModule() {
    return new SplashTimerIocModule();
  }

  @Override public void getBindings(BindingsGroup map, SplashTimerIocModule module) {
    map.contributeProvidesBinding("com.torlator.awe.splash.SplashTimerConfig", new ProvideSplashTimerConfigProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.ads.AdCallbackHelper", new ProvideAdCallbackHelperProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method from the SplashTimerIocModule module.
   */
  public static final class ProvideSplashTimerConfigProvidesAdapter extends ProvidesBinding<SplashTimerConfig> {
    private final SplashTimerIocModule module;

    public ProvideSplashTimerConfigProvidesAdapter(SplashTimerIocModule module) {
      // The false argument marks the binding as not a singleton, so each get calls the module
      // again.
      super("com.torlator.awe.splash.SplashTimerConfig", false, "com.torlator.awe.splash.SplashTimerIocModule", "provideSplashTimerConfig");
      this.module = module;
      setLibrary(false);
    }

    @Override public SplashTimerConfig get() {
      return module.provideSplashTimerConfig();
    }
  }

  /**
   * A {@code @Provides} method from the SplashTimerIocModule module.
   */
  public static final class ProvideAdCallbackHelperProvidesAdapter extends ProvidesBinding<AdCallbackHelper> {
    private final SplashTimerIocModule module;
    private Binding<OkHttpClient> okHttpClient;
    private Binding<FeedConfig> feedConfig;

    public ProvideAdCallbackHelperProvidesAdapter(SplashTimerIocModule module) {
      super("com.torlator.awe.ads.AdCallbackHelper", false, "com.torlator.awe.splash.SplashTimerIocModule", "provideAdCallbackHelper");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both lookups are keyed by type name and use this class's loader; get cannot work before
      // attach has filled these fields.
      okHttpClient = (Binding<okhttp3.OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", SplashTimerIocModule.class, getClass().getClassLoader());
      feedConfig = (Binding<FeedConfig>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.config.FeedConfig", SplashTimerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting both dependencies lets the linker resolve them before this binding is used.
      getBindings.add(okHttpClient);
      getBindings.add(feedConfig);
    }

    @Override public AdCallbackHelper get() {
      // Passes the resolved values in the order the module method declares them.
      return module.provideAdCallbackHelper(okHttpClient.get(), feedConfig.get());
    }
  }
}
