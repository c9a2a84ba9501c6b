/*
 * Registers the four provider methods of NavigationIocModule with Dagger's binding graph, each
 * under a string key equal to the provided type's fully qualified class name. getBindings
 * contributes one ProvidesBinding per key. When the graph is linked, each binding's attach asks
 * the Linker for the bindings of its provider method's parameters, getDependencies reports them
 * for graph validation, and get resolves them and calls the module method. attach must run before
 * get, because the Binding fields stay null until then. Requesting NavigationAgent pulls through
 * NavigationHandlersSupplier and then VideoNavigationHelper, so all three are resolved in that
 * chain.
 */
package com.torlator.awe.navigation;

import android.content.Context;

import com.torlator.awe.config.AppConfig;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.navigation.UnhandledActionListener;
import com.syladex.awe.core.options.user.UserOptions;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A {@link ModuleAdapter} for {@link NavigationIocModule}.
 */
public final class NavigationIocModule$$ModuleAdapter extends ModuleAdapter<NavigationIocModule> {
  private static final String[] INJECTS = { "com.syladex.awe.core.navigation.UnhandledActionListener", "com.syladex.awe.core.navigation.NavigationAgent", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NavigationIocModule$$ModuleAdapter() {
    // The boolean arguments mirror the annotation: overrides is off, complete is false and library
    // is true.
    super(NavigationIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public NavigationIocModule newModule() {
    return new NavigationIocModule();
  }

  @Override
  public void getBindings(BindingsGroup map, NavigationIocModule module) {
    // A key that does not exactly match the string a dependent passes to requestBinding leaves
    // that dependency unresolved, so these strings must stay in step with the keys in the attach
    // methods below.
    map.contributeProvidesBinding("com.syladex.awe.core.navigation.UnhandledActionListener", new ProvideUnhandledActionListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.navigation.NavigationAgent", new ProvideNavigationAgentProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.navigation.NavigationHandlersSupplier", new ProvideNavigationHandlersSupplierProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.navigation.VideoNavigationHelper", new ProvideVideoNavigationHelperProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} for {@link NavigationIocModule#provideUnhandledActionListener()}.
   */
  public static final class ProvideUnhandledActionListenerProvidesAdapter extends ProvidesBinding<UnhandledActionListener> {
    private final NavigationIocModule module;

    public ProvideUnhandledActionListenerProvidesAdapter(NavigationIocModule module) {
      // The false argument marks the binding as not a singleton, so every injection calls the
      // module method again and gets a new listener.
      super("com.syladex.awe.core.navigation.UnhandledActionListener", false, "com.torlator.awe.navigation.NavigationIocModule", "provideUnhandledActionListener");
      this.module = module;
      // Marks the binding as library so Dagger does not report it when nothing in the graph
      // consumes it.
      setLibrary(true);
    }

    @Override
    public UnhandledActionListener get() {
      // The provider method takes no parameters, so this adapter needs no attach or
      // getDependencies override.
      return module.provideUnhandledActionListener();
    }
  }

  /**
   * A {@link ProvidesBinding} for {@link NavigationIocModule#provideNavigationAgent(NavigationHandlersSupplier, UnhandledActionListener)}.
   */
  public static final class ProvideNavigationAgentProvidesAdapter extends ProvidesBinding<NavigationAgent> {
    private final NavigationIocModule module;

    /**
     * Both stay null until attach runs, and get would throw a NullPointerException if called
     * first.
     */
    private Binding<NavigationHandlersSupplier> navigationHandlersSupplier;
    private Binding<UnhandledActionListener> unhandledActionListener;

    public ProvideNavigationAgentProvidesAdapter(NavigationIocModule module) {
      super("com.syladex.awe.core.navigation.NavigationAgent", false, "com.torlator.awe.navigation.NavigationIocModule", "provideNavigationAgent");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // NavigationIocModule.class is passed as the requiring type so that a missing binding is
      // reported against this module, and the class loader is used to look up the key's class.
      navigationHandlersSupplier = (Binding<NavigationHandlersSupplier>) linker.requestBinding("com.torlator.awe.navigation.NavigationHandlersSupplier", NavigationIocModule.class, getClass().getClassLoader());
      unhandledActionListener = (Binding<UnhandledActionListener>) linker.requestBinding("com.syladex.awe.core.navigation.UnhandledActionListener", NavigationIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both go into getBindings and not injectMembersBindings, because they are passed as method
      // arguments rather than injected into fields.
      getBindings.add(navigationHandlersSupplier);
      getBindings.add(unhandledActionListener);
    }

    @Override
    public NavigationAgent get() {
      // The arguments are resolved in the same order as the provider method's parameters. Because
      // the binding is not a singleton, each call builds a new agent.
      return module.provideNavigationAgent(navigationHandlersSupplier.get(), unhandledActionListener.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@link NavigationIocModule#provideNavigationHandlersSupplier(AppConfig, AuthenticationAgent, VideoNavigationHelper)}.
   */
  public static final class ProvideNavigationHandlersSupplierProvidesAdapter extends ProvidesBinding<NavigationHandlersSupplier> {
    private final NavigationIocModule module;

    private Binding<AppConfig> appConfig;
    private Binding<AuthenticationAgent> authenticationAgent;
    private Binding<VideoNavigationHelper> videoNavigationHelper;

    public ProvideNavigationHandlersSupplierProvidesAdapter(NavigationIocModule module) {
      super("com.torlator.awe.navigation.NavigationHandlersSupplier", false, "com.torlator.awe.navigation.NavigationIocModule", "provideNavigationHandlersSupplier");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // AppConfig and AuthenticationAgent are not provided by this module, so they must come from
      // another module in the same graph, which is why the module is declared incomplete.
      appConfig = (Binding<AppConfig>) linker.requestBinding("com.torlator.awe.config.AppConfig", NavigationIocModule.class, getClass().getClassLoader());
      authenticationAgent = (Binding<AuthenticationAgent>) linker.requestBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", NavigationIocModule.class, getClass().getClassLoader());
      videoNavigationHelper = (Binding<VideoNavigationHelper>) linker.requestBinding("com.torlator.awe.navigation.VideoNavigationHelper", NavigationIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appConfig);
      getBindings.add(authenticationAgent);
      getBindings.add(videoNavigationHelper);
    }

    @Override
    public NavigationHandlersSupplier get() {
      // Each call resolves all three dependencies and builds a fresh handler set through the
      // module.
      return module.provideNavigationHandlersSupplier(appConfig.get(), authenticationAgent.get(), videoNavigationHelper.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@link NavigationIocModule#provideVideoNavigationHelper(Context, UserOptions)}.
   */
  public static final class ProvideVideoNavigationHelperProvidesAdapter extends ProvidesBinding<VideoNavigationHelper> {
    private final NavigationIocModule module;

    private Binding<Context> context;
    private Binding<UserOptions> userOptions;

    public ProvideVideoNavigationHelperProvidesAdapter(NavigationIocModule module) {
      super("com.torlator.awe.navigation.VideoNavigationHelper", false, "com.torlator.awe.navigation.NavigationIocModule", "provideVideoNavigationHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The Context binding must be supplied by some other module in the graph.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", NavigationIocModule.class, getClass().getClassLoader());
      userOptions = (Binding<UserOptions>) linker.requestBinding("com.syladex.awe.core.options.user.UserOptions", NavigationIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(userOptions);
    }

    @Override
    public VideoNavigationHelper get() {
      // A new VideoNavigationHelper is created on every call, so consumers do not share one
      // instance unless a single resolution feeds them.
      return module.provideVideoNavigationHelper(context.get(), userOptions.get());
    }
  }
}
