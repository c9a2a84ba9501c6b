/*
 * Registers the three provider methods of NoAuthIocModule with the Dagger 1 runtime. The adapter
 * declares the module's injectable keys, creates the module, and contributes one binding per key.
 * Each binding forwards get() to the matching provide method. Keys are fully qualified interface
 * names, so lookups must use those exact strings.
 */
package com.torlator.awe.noauth.ioc;

import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.auth.authorization.AuthorizationAgent;
import com.syladex.awe.core.video.VideoUrlTokenizer;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A {@code dagger.internal.ModuleAdapter} for {@link NoAuthIocModule}.
 */
public final class NoAuthIocModule$$ModuleAdapter extends ModuleAdapter<NoAuthIocModule> {
  /**
   * Each key here matches one contributed in getBindings and one type in the module annotation's
   * injects list.
   */
  private static final String[] INJECTS = { "com.syladex.awe.core.auth.authentication.AuthenticationAgent", "com.syladex.awe.core.auth.authorization.AuthorizationAgent", "com.syladex.awe.core.video.VideoUrlTokenizer", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public NoAuthIocModule$$ModuleAdapter() {
    // In ModuleAdapter's constructor order these are: injectable keys, no static injections,
    // overrides false, no includes, complete false and library true, matching the module
    // annotation.
    super(NoAuthIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public NoAuthIocModule newModule() {
    return new NoAuthIocModule();
  }

  @Override
  public void getBindings(BindingsGroup map, NoAuthIocModule module) {
    // Every adapter wraps the same module instance, so all three bindings call back into one
    // module object.
    map.contributeProvidesBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", new ProvideAuthenticationAgentProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.auth.authorization.AuthorizationAgent", new ProvideAuthorizationAgentProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.video.VideoUrlTokenizer", new ProvideVideoSigningManagerProvidesAdapter(module));
  }

  /**
   * A {@code ProvidesBinding<AuthenticationAgent>} implementation which invokes through to {@link
   * NoAuthIocModule#provideAuthenticationAgent()}.
   */
  public static final class ProvideAuthenticationAgentProvidesAdapter extends ProvidesBinding<AuthenticationAgent> {
    private final NoAuthIocModule module;

    public ProvideAuthenticationAgentProvidesAdapter(NoAuthIocModule module) {
      // The true after the key marks the binding as a singleton, matching @Singleton on the
      // provide method, so the graph caches the first result. setLibrary(true) keeps graph
      // validation from reporting the binding as unused.
      super("com.syladex.awe.core.auth.authentication.AuthenticationAgent", true, "com.torlator.awe.noauth.ioc.NoAuthIocModule", "provideAuthenticationAgent");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AuthenticationAgent get() {
      // Each call builds a new agent; reuse comes only from the graph's singleton caching.
      return module.provideAuthenticationAgent();
    }
  }

  /**
   * A {@code ProvidesBinding<AuthorizationAgent>} implementation which invokes through to {@link
   * NoAuthIocModule#provideAuthorizationAgent()}.
   */
  public static final class ProvideAuthorizationAgentProvidesAdapter extends ProvidesBinding<AuthorizationAgent> {
    private final NoAuthIocModule module;

    public ProvideAuthorizationAgentProvidesAdapter(NoAuthIocModule module) {
      // Configured the same way as the authentication binding: a singleton library binding keyed
      // by the interface name.
      super("com.syladex.awe.core.auth.authorization.AuthorizationAgent", true, "com.torlator.awe.noauth.ioc.NoAuthIocModule", "provideAuthorizationAgent");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AuthorizationAgent get() {
      return module.provideAuthorizationAgent();
    }
  }

  /**
   * A {@code ProvidesBinding<VideoUrlTokenizer>} implementation which invokes through to {@link
   * NoAuthIocModule#provideVideoSigningManager()}.
   */
  public static final class ProvideVideoSigningManagerProvidesAdapter extends ProvidesBinding<VideoUrlTokenizer> {
    private final NoAuthIocModule module;

    public ProvideVideoSigningManagerProvidesAdapter(NoAuthIocModule module) {
      // The key names VideoUrlTokenizer, while the method name recorded for the binding is
      // provideVideoSigningManager.
      super("com.syladex.awe.core.video.VideoUrlTokenizer", true, "com.torlator.awe.noauth.ioc.NoAuthIocModule", "provideVideoSigningManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public VideoUrlTokenizer get() {
      return module.provideVideoSigningManager();
    }
  }
}
