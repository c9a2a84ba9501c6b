/*
 * Registers the provider methods of GatingConfigIocModule with Dagger's runtime graph. The
 * constructor declares which keys the module injects. getBindings hands one binding per provider
 * to the BindingsGroup. Each binding looks up its one dependency in attach before get is called.
 * GatingDelegate depends on GatingConfig, and GatingConfig depends on DevOptions. This module does
 * not provide DevOptions, so another module in the graph must supply it.
 */
package com.torlator.awe.gating;

import com.syladex.awe.core.gating.GatingConfig;
import com.syladex.awe.core.gating.GatingDelegate;
import com.syladex.awe.core.options.dev.DevOptions;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manager of modules and partial bindings they provide and consume.
 */
public final class GatingConfigIocModule$$ModuleAdapter extends ModuleAdapter<GatingConfigIocModule> {
  /**
   * Keys are fully qualified type names, and they must match the strings used in getBindings and
   * requestBinding exactly, or lookups will miss.
   */
  private static final String[] INJECTS = { "com.syladex.awe.core.gating.GatingConfig", "com.syladex.awe.core.gating.GatingDelegate",  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public GatingConfigIocModule$$ModuleAdapter() {
    // The false complete flag lets this module leave DevOptions unresolved, so the linker accepts
    // it only once another module supplies that key.
    super(GatingConfigIocModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override public GatingConfigIocModule newModule() {
    return new GatingConfigIocModule();
  }

  @Override public void getBindings(BindingsGroup map, GatingConfigIocModule module) {
    // Each adapter keeps the module instance, so every get call runs the provider method on that
    // same instance.
    map.contributeProvidesBinding("com.syladex.awe.core.gating.GatingConfig", new ProvideGatingConfigProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.gating.GatingDelegate", new ProvideGatingDelegateProvidesAdapter(module));
  }

  /**
   * A provides method binding.
   *
   * @see GatingConfigIocModule#provideGatingConfig
   */
  public static final class ProvideGatingConfigProvidesAdapter extends ProvidesBinding<GatingConfig> {
    private final GatingConfigIocModule module;
    private Binding<DevOptions> devOptions;

    public ProvideGatingConfigProvidesAdapter(GatingConfigIocModule module) {
      // The false second argument marks the binding as not singleton, so each get call builds a
      // new DefaultGatingConfig.
      super("com.syladex.awe.core.gating.GatingConfig", false, "com.torlator.awe.gating.GatingConfigIocModule", "provideGatingConfig");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // attach must run before get, because until then devOptions is null and get would throw a
      // NullPointerException.
      devOptions = (Binding<DevOptions>) linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions", GatingConfigIocModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      // Reporting the dependency lets the linker check and order it; nothing is member-injected,
      // so injectMembers is left untouched.
      get.add(devOptions);
    }

    @Override public GatingConfig get() {
      return module.provideGatingConfig(devOptions.get());
    }
  }

  /**
   * A provides method binding.
   *
   * @see GatingConfigIocModule#provideGatingDelegate
   */
  public static final class ProvideGatingDelegateProvidesAdapter extends ProvidesBinding<GatingDelegate> {
    private final GatingConfigIocModule module;
    private Binding<GatingConfig> gatingConfig;

    public ProvideGatingDelegateProvidesAdapter(GatingConfigIocModule module) {
      super("com.syladex.awe.core.gating.GatingDelegate", false, "com.torlator.awe.gating.GatingConfigIocModule", "provideGatingDelegate");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      gatingConfig = (Binding<GatingConfig>) linker.requestBinding("com.syladex.awe.core.gating.GatingConfig", GatingConfigIocModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(gatingConfig);
    }

    @Override public GatingDelegate get() {
      // GatingConfig is not singleton either, so each delegate gets its own newly built config.
      return module.provideGatingDelegate(gatingConfig.get());
    }
  }
}
