/*
 * Registers the three provide methods of AuthIocModule with Dagger's runtime graph so it can build
 * an AuthErrorDialogMessagePopulator, an AuthProviderPresenter and an AuthStatePresenter.
 * getBindings contributes one ProvidesBinding per key, and each binding keeps the module and
 * forwards get() to the matching provide method. The two presenter bindings first receive
 * attach(linker), where they look up the AuthenticationAgent binding, and report it through
 * getDependencies so the graph can check it. Their get() only works after attach has filled that
 * field. The populator binding has no dependencies and needs neither step.
 */
package com.torlator.awe.auth.ioc;

import com.torlator.awe.auth.ui.AuthProviderPresenter;
import com.torlator.awe.auth.ui.AuthStatePresenter;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manifest of the providable bindings in AuthIocModule.
 */
public final class AuthIocModule$$ModuleAdapter extends ModuleAdapter<AuthIocModule> {
  /**
   * Keys are fully qualified class names matching the module's injects list; they must stay in
   * step with the keys passed to contributeProvidesBinding below.
   */
  private static final String[] INJECTS = { "com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator", "com.torlator.awe.auth.ui.AuthProviderPresenter", "com.torlator.awe.auth.ui.AuthStatePresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AuthIocModule$$ModuleAdapter() {
    // The flags mirror the module annotation: it overrides nothing, it is incomplete because
    // AuthenticationAgent comes from another module, and it is a library, so its unused bindings
    // are not reported.
    super(AuthIocModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override 
  public void getBindings(BindingsGroup map, AuthIocModule module) {
    map.contributeProvidesBinding("com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator", new ProvideAuthErrorDialogMessagePopulatorProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.auth.ui.AuthProviderPresenter", new ProvideAuthProviderPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.auth.ui.AuthStatePresenter", new ProvideAuthStatePresenterProvidesAdapter(module));
  }

  public static final class ProvideAuthErrorDialogMessagePopulatorProvidesAdapter extends ProvidesBinding<AuthErrorDialogMessagePopulator> {
    private final AuthIocModule module;

    public ProvideAuthErrorDialogMessagePopulatorProvidesAdapter(AuthIocModule module) {
      // The false argument marks the binding as not a singleton, so every get() calls the provide
      // method again and yields a new object.
      super("com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator", false, "com.torlator.awe.auth.ioc.AuthIocModule", "provideAuthErrorDialogMessagePopulator");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AuthErrorDialogMessagePopulator get() {
      return module.provideAuthErrorDialogMessagePopulator();
    }
  }

  public static final class ProvideAuthProviderPresenterProvidesAdapter extends ProvidesBinding<AuthProviderPresenter> {
    private final AuthIocModule module;
    private Binding<AuthenticationAgent> authenticationAgent;

    public ProvideAuthProviderPresenterProvidesAdapter(AuthIocModule module) {
      super("com.torlator.awe.auth.ui.AuthProviderPresenter", false, "com.torlator.awe.auth.ioc.AuthIocModule", "provideAuthProviderPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The agent is supplied by another module, so this adapter can only ask the linker for it
      // once the whole graph is being linked, not in the constructor.
      authenticationAgent = (Binding<AuthenticationAgent>) linker.requestBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", AuthIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the agent here lets the graph link and check it before get() is called; without
      // it the dependency would be hidden from those checks.
      getBindings.add(authenticationAgent);
    }

    @Override
    public AuthProviderPresenter get() {
      // Asks the agent binding for a value on each call, so each new presenter receives whatever
      // that binding yields at that moment.
      return module.provideAuthProviderPresenter(authenticationAgent.get());
    }
  }

  public static final class ProvideAuthStatePresenterProvidesAdapter extends ProvidesBinding<AuthStatePresenter> {
    private final AuthIocModule module;
    private Binding<AuthenticationAgent> authenticationAgent;

    public ProvideAuthStatePresenterProvidesAdapter(AuthIocModule module) {
      super("com.torlator.awe.auth.ui.AuthStatePresenter", false, "com.torlator.awe.auth.ioc.AuthIocModule", "provideAuthStatePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      authenticationAgent = (Binding<AuthenticationAgent>) linker.requestBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", AuthIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authenticationAgent);
    }

    @Override
    public AuthStatePresenter get() {
      // Same flow as the provider presenter: attach must have run, or the agent field is still
      // null.
      return module.provideAuthStatePresenter(authenticationAgent.get());
    }
  }
}
