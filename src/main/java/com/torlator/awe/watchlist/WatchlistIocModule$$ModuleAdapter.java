/*
 * Describes WatchlistIocModule to Dagger 1's runtime without reflection. It lists the module's
 * entry points in INJECTS and, in getBindings, registers one ProvidesBinding per @Provides method,
 * each keyed by the fully qualified name of the type it supplies. The agent binding asks the
 * Linker for the repository, container fetcher and asset fetcher bindings in attach, reports them
 * in getDependencies, and passes their values to provideWatchlistAgent in get. The menu-handler
 * binding depends on the agent binding in the same way, while the repository binding needs nothing
 * from the graph and is marked as a singleton.
 */
package com.torlator.awe.watchlist;

import com.torlator.awe.ui.watchlist.WatchlistMenuActionHandlers;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher;
import com.syladex.awe.core.watchlist.DefaultWatchlistRepositoryV2;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manifest of {@code @Provides} methods for {@link WatchlistIocModule}.
 */
public final class WatchlistIocModule$$ModuleAdapter extends ModuleAdapter<WatchlistIocModule> {
  /**
   * Entry-point keys; the members/ prefix marks a members-injection key for the menu handler class
   * rather than a provided type.
   */
  private static final String[] INJECTS = { "com.syladex.awe.core.watchlist.WatchlistAgent", "members/com.torlator.awe.ui.watchlist.WatchlistMenuActionHandlers", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public WatchlistIocModule$$ModuleAdapter() {
    // The false flags mirror the module's settings; complete = false lets this module depend on
    // bindings, such as the two fetchers, that other modules supply.
    super(WatchlistIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, WatchlistIocModule module) {
    // Each key must equal the fully qualified name of the requested type; otherwise lookups
    // through the Linker would not find the binding.
    map.contributeProvidesBinding("com.syladex.awe.core.watchlist.DefaultWatchlistRepositoryV2", new ProvideDefaultWatchlistRepositoryV2ProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.watchlist.WatchlistAgent", new ProvideWatchlistAgentProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.ui.watchlist.WatchlistMenuActionHandlers", new ProvideWatchlistMenuActionHandlersProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for binding {@link DefaultWatchlistRepositoryV2}.
   */
  public static final class ProvideDefaultWatchlistRepositoryV2ProvidesAdapter extends ProvidesBinding<DefaultWatchlistRepositoryV2> {
    private final WatchlistIocModule module;

    public ProvideDefaultWatchlistRepositoryV2ProvidesAdapter(WatchlistIocModule module) {
      // The true flag marks the binding as a singleton, matching @Singleton on
      // provideDefaultWatchlistRepositoryV2, so the whole graph shares one repository.
      super("com.syladex.awe.core.watchlist.DefaultWatchlistRepositoryV2", true, "com.torlator.awe.watchlist.WatchlistIocModule", "provideDefaultWatchlistRepositoryV2");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DefaultWatchlistRepositoryV2 get() {
      return module.provideDefaultWatchlistRepositoryV2();
    }
  }

  /**
   * A {@code @Provides} method for binding {@link WatchlistAgent}.
   */
  public static final class ProvideWatchlistAgentProvidesAdapter extends ProvidesBinding<WatchlistAgent> {
    private final WatchlistIocModule module;
    /**
     * These three fields stay null until attach runs, so get must not be called before the Linker
     * has attached this binding.
     */
    private Binding<DefaultWatchlistRepositoryV2> repositoryV2;
    private Binding<ContainerFetcher> containerFetcher;
    private Binding<AssetFetcher> assetFetcher;

    public ProvideWatchlistAgentProvidesAdapter(WatchlistIocModule module) {
      super("com.syladex.awe.core.watchlist.WatchlistAgent", false, "com.torlator.awe.watchlist.WatchlistIocModule", "provideWatchlistAgent");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Each dependency is resolved by type key through the Linker, which may find the binding in
      // another module.
      repositoryV2 = (Binding<DefaultWatchlistRepositoryV2>) linker.requestBinding("com.syladex.awe.core.watchlist.DefaultWatchlistRepositoryV2", WatchlistIocModule.class, getClass().getClassLoader());
      containerFetcher = (Binding<ContainerFetcher>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher", WatchlistIocModule.class, getClass().getClassLoader());
      assetFetcher = (Binding<AssetFetcher>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher", WatchlistIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependencies lets the Linker check and link them before get is called.
      getBindings.add(repositoryV2);
      getBindings.add(containerFetcher);
      getBindings.add(assetFetcher);
    }

    @Override
    public WatchlistAgent get() {
      // No singleton flag, so every injection of WatchlistAgent calls provideWatchlistAgent again.
      return module.provideWatchlistAgent(repositoryV2.get(), containerFetcher.get(), assetFetcher.get());
    }
  }

  /**
   * A {@code @Provides} method for binding {@link WatchlistMenuActionHandlers}.
   */
  public static final class ProvideWatchlistMenuActionHandlersProvidesAdapter extends ProvidesBinding<WatchlistMenuActionHandlers> {
    private final WatchlistIocModule module;
    private Binding<WatchlistAgent> agent;

    public ProvideWatchlistMenuActionHandlersProvidesAdapter(WatchlistIocModule module) {
      super("com.torlator.awe.ui.watchlist.WatchlistMenuActionHandlers", false, "com.torlator.awe.watchlist.WatchlistIocModule", "provideWatchlistMenuActionHandlers");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the agent through the same key that ProvideWatchlistAgentProvidesAdapter
      // registers.
      agent = (Binding<WatchlistAgent>) linker.requestBinding("com.syladex.awe.core.watchlist.WatchlistAgent", WatchlistIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(agent);
    }

    @Override
    public WatchlistMenuActionHandlers get() {
      return module.provideWatchlistMenuActionHandlers(agent.get());
    }
  }
}
