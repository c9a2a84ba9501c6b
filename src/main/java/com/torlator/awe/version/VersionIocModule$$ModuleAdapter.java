/*
 * Registers the two provider methods of VersionIocModule with the Dagger 1 object graph, wrapping
 * each one in a binding keyed by the provided type's name. getBindings adds both bindings. The
 * graph then calls attach on the UpdatePolicyAgent binding to resolve its AppInfoHelper
 * dependency, and calls get on either binding to invoke the matching module method. Both bindings
 * hold the module instance that was passed to getBindings.
 */
package com.torlator.awe.version;

import com.torlator.awe.config.UpdatePolicyAgent;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manifest of {@code @Provides} methods for VersionIocModule.
 */
public final class VersionIocModule$$ModuleAdapter extends ModuleAdapter<VersionIocModule> {
  /**
   * These are the keys this module can inject; the "members/" prefix marks a key for injecting
   * fields into an existing AppInfoHelper rather than providing a new one.
   */
  private static final String[] INJECTS = { "com.torlator.awe.config.UpdatePolicyAgent", "members/com.torlator.awe.version.AppInfoHelper", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public VersionIocModule$$ModuleAdapter() {
    // The last two flags mirror complete = true and library = false on the module annotation, and
    // the false after the static injections means these bindings do not override others.
    super(VersionIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, VersionIocModule module) {
    // Each key string must equal the key a consumer requests, so moving or renaming
    // UpdatePolicyAgent or AppInfoHelper means changing these strings too.
    map.contributeProvidesBinding("com.torlator.awe.config.UpdatePolicyAgent", new ProvideUpdatePolicyAgentProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.version.AppInfoHelper", new ProvideAppVersionHelperProvidesAdapter(module));
  }

  /**
   * Method and key; provideUpdatePolicyAgent(com.torlator.awe.version.AppInfoHelper)
   */
  public static final class ProvideUpdatePolicyAgentProvidesAdapter extends ProvidesBinding<UpdatePolicyAgent> {
    private final VersionIocModule module;
    private Binding<AppInfoHelper> appInfoHelper;

    public ProvideUpdatePolicyAgentProvidesAdapter(VersionIocModule module) {
      super("com.torlator.awe.config.UpdatePolicyAgent", false, "com.torlator.awe.version.VersionIocModule", "provideUpdatePolicyAgent");
      this.module = module;
      setLibrary(false);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Runs during linking, before any get call; appInfoHelper stays null until then, so get
      // depends on attach having run first.
      appInfoHelper = (Binding<AppInfoHelper>) linker.requestBinding("com.torlator.awe.version.AppInfoHelper", VersionIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the AppInfoHelper binding lets the graph link and validate it as a dependency of
      // this binding.
      getBindings.add(appInfoHelper);
    }

    @Override
    public UpdatePolicyAgent get() {
      // Each call resolves an AppInfoHelper through the attached binding and hands it to the
      // module method.
      return module.provideUpdatePolicyAgent(appInfoHelper.get());
    }
  }

  /**
   * Method and key; provideAppVersionHelper()
   */
  public static final class ProvideAppVersionHelperProvidesAdapter extends ProvidesBinding<AppInfoHelper> {
    private final VersionIocModule module;

    public ProvideAppVersionHelperProvidesAdapter(VersionIocModule module) {
      super("com.torlator.awe.version.AppInfoHelper", false, "com.torlator.awe.version.VersionIocModule", "provideAppVersionHelper");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AppInfoHelper get() {
      // This binding has no dependencies, so it needs no attach step.
      return module.provideAppVersionHelper();
    }
  }
}
