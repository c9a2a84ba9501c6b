/*
 * Registers ten provision bindings for GridTapeIocModule with a Dagger 1 object graph. Each
 * binding is a ProvidesBinding subclass whose get() forwards to one @Provides method on the module
 * instance passed to getBindings. A binding with parameters first looks up its dependency bindings
 * by key in attach through the Linker. It then reports them in getDependencies so the graph can
 * link and validate them, and only after that does get() resolve each dependency and pass it to
 * the module method. TintHelper, WatchlistAgent and AdCallbackHelper are requested here but have
 * no binding in this adapter, so another module in the graph must supply them.
 */
package com.torlator.awe.gridtape.ioc;

import com.torlator.awe.ads.AdCallbackHelper;
import com.torlator.awe.gridtape.cta.ActionHandler;
import com.torlator.awe.gridtape.cta.view.CallToActionButtonFactory;
import com.torlator.awe.gridtape.module.UiModuleBinder;
import com.torlator.awe.gridtape.module.UiModuleDataMapper;
import com.torlator.awe.gridtape.module.UiModuleFactory;
import com.torlator.awe.gridtape.module.UiModuleRecyclePoolProxy;
import com.torlator.awe.gridtape.module.presenters.CellFeatureTapeAdPresenter;
import com.torlator.awe.gridtape.module.presenters.CellPresenterHelper;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenter;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenterFactory;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.List;
import java.util.Set;

/**
 * A manager of modules and partial bindings they contain.
 */
public final class GridTapeIocModule$$ModuleAdapter extends ModuleAdapter<GridTapeIocModule> {
  /**
   * Mirrors the injects list of the module annotation. Entries prefixed with members/ are
   * members-injection keys and the rest are provision keys, and the graph treats all of them as
   * entry points it must be able to satisfy.
   */
  private static final String[] INJECTS = { "members/com.torlator.awe.gridtape.module.UiModuleRecyclePoolProxy", "com.torlator.awe.gridtape.module.UiModuleFactory", "com.torlator.awe.gridtape.module.UiModuleBinder", "com.torlator.awe.gridtape.module.UiModuleDataMapper", "members/com.torlator.awe.gridtape.module.presenters.UiModulePresenterFactory", "members/com.syladex.awe.core.uic.utils.TintHelper", "com.torlator.awe.gridtape.cta.ActionHandler", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  /**
   * Passes the module class, the injects keys, no static injections, overrides false, no includes,
   * complete false and library false. Complete false lets the graph accept this module even though
   * some keys it requests are bound by other modules.
   */
  public GridTapeIocModule$$ModuleAdapter() {
    super(GridTapeIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, GridTapeIocModule module) {
    map.contributeProvidesBinding("com.torlator.awe.gridtape.cta.view.CallToActionButtonFactory", new ProvideCaTintableDrawableHelperButtonFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.gridtape.module.UiModuleRecyclePoolProxy", new ProvideUiModuleRecyclePoolProxyProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.gridtape.module.UiModuleFactory", new ProvideUiModuleFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.gridtape.module.UiModuleDataMapper", new ProvideUiModuleDataMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.gridtape.module.UiModuleBinder", new ProvideUiModuleBinderProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.gridtape.module.presenters.UiModulePresenterFactory", new ProvideUiModulePresenterFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.gridtape.module.presenters.CellFeatureTapeAdPresenter", new ProvideFeatureTapeAdPresenterProvidesAdapter(module));
    // Keys are plain strings, and this one is the textual form of the generic type. It must match
    // character for character the key requested in the presenter-factory binding's attach, or that
    // lookup resolves to nothing.
    map.contributeProvidesBinding("java.util.List<com.torlator.awe.gridtape.module.presenters.UiModulePresenter>", new DefaultProvidersForFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.gridtape.cta.ActionHandler", new ProvideActionHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.gridtape.module.presenters.CellPresenterHelper", new ProvideCellPresenterHelperProvidesAdapter(module));
  }

  /**
   * A {@code Binding<CallToActionButtonFactory>} implementation which satisfies
   * requests by invoking methods on a module instance;
   * this binding delegates to the {@link GridTapeIocModule.provideCaTintableDrawableHelperButtonFactory(com.syladex.awe.core.uic.utils.TintHelper, com.syladex.awe.core.watchlist.WatchlistAgent)}
   * method.
   */
  public static final class ProvideCaTintableDrawableHelperButtonFactoryProvidesAdapter extends ProvidesBinding<CallToActionButtonFactory> {
    /**
     * The module instance whose provider method this binding calls.
     */
    private final GridTapeIocModule module;
    /**
     * Assigned in attach and null until the linker has run, so calling get() before linking fails
     * with a NullPointerException.
     */
    private Binding<TintHelper> tintHelper;
    private Binding<WatchlistAgent> watchlistAgent;

    public ProvideCaTintableDrawableHelperButtonFactoryProvidesAdapter(GridTapeIocModule module) {
      // The second argument false marks the binding as not a singleton, so every get() calls the
      // module method again and returns a new factory.
      super("com.torlator.awe.gridtape.cta.view.CallToActionButtonFactory", false, "com.torlator.awe.gridtape.ioc.GridTapeIocModule", "provideCaTintableDrawableHelperButtonFactory");
      this.module = module;
      // Marks the binding as non-library, so graph validation may report it if nothing in the
      // graph uses it.
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requests each dependency by key, naming this module as the class that requires it. The
      // returned Binding may be filled in only later during linking, which is why get() reads it
      // lazily instead of here.
      tintHelper = (Binding<TintHelper>) linker.requestBinding("com.syladex.awe.core.uic.utils.TintHelper", GridTapeIocModule.class, getClass().getClassLoader());
      watchlistAgent = (Binding<WatchlistAgent>) linker.requestBinding("com.syladex.awe.core.watchlist.WatchlistAgent", GridTapeIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting both dependencies lets the graph link them before this binding and detect
      // cycles. The second set stays empty because this binding injects no members.
      getBindings.add(tintHelper);
      getBindings.add(watchlistAgent);
    }

    @Override
    public CallToActionButtonFactory get() {
      // Calls get() on each dependency at call time, so whether the TintHelper and WatchlistAgent
      // are shared across factories depends on how those external bindings are scoped.
      return module.provideCaTintableDrawableHelperButtonFactory(tintHelper.get(), watchlistAgent.get());
    }
  }

  /**
   * A {@code Binding<UiModuleRecyclePoolProxy>} implementation which satisfies
   * requests by invoking methods on a module instance;
   * this binding delegates to the {@link GridTapeIocModule.provideUiModuleRecyclePoolProxy()}
   * method.
   */
  public static final class ProvideUiModuleRecyclePoolProxyProvidesAdapter extends ProvidesBinding<UiModuleRecyclePoolProxy> {
    private final GridTapeIocModule module;

    public ProvideUiModuleRecyclePoolProxyProvidesAdapter(GridTapeIocModule module) {
      // Has no dependencies, so this adapter overrides neither attach nor getDependencies and
      // keeps the base no-op versions.
      super("com.torlator.awe.gridtape.module.UiModuleRecyclePoolProxy", false, "com.torlator.awe.gridtape.ioc.GridTapeIocModule", "provideUiModuleRecyclePoolProxy");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public UiModuleRecyclePoolProxy get() {
      // Because the binding is not a singleton, each call yields a new proxy around a new recycled
      // view pool, so UiModuleFactory instances built from separate get() calls do not share a
      // pool.
      return module.provideUiModuleRecyclePoolProxy();
    }
  }

  /**
   * A {@code Binding<UiModuleFactory>} implementation which satisfies
   * requests by invoking methods on a module instance;
   * this binding delegates to the {@link GridTapeIocModule.provideUiModuleFactory(com.torlator.awe.gridtape.module.UiModuleRecyclePoolProxy)}
   * method.
   */
  public static final class ProvideUiModuleFactoryProvidesAdapter extends ProvidesBinding<UiModuleFactory> {
    private final GridTapeIocModule module;
    /**
     * Points at the binding contributed under the UiModuleRecyclePoolProxy key in getBindings, so
     * it resolves inside this module.
     */
    private Binding<UiModuleRecyclePoolProxy> moduleRecyclePoolProxy;

    public ProvideUiModuleFactoryProvidesAdapter(GridTapeIocModule module) {
      super("com.torlator.awe.gridtape.module.UiModuleFactory", false, "com.torlator.awe.gridtape.ioc.GridTapeIocModule", "provideUiModuleFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // The key string must equal the one used at registration in getBindings, otherwise linking
      // reports a missing binding.
      moduleRecyclePoolProxy = (Binding<UiModuleRecyclePoolProxy>) linker.requestBinding("com.torlator.awe.gridtape.module.UiModuleRecyclePoolProxy", GridTapeIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(moduleRecyclePoolProxy);
    }

    @Override
    public UiModuleFactory get() {
      // Each factory gets whatever proxy the pool binding returns at this moment; with that
      // binding unscoped, this is a fresh proxy per factory.
      return module.provideUiModuleFactory(moduleRecyclePoolProxy.get());
    }
  }

  /**
   * A {@code Binding<UiModuleDataMapper>} implementation which satisfies
   * requests by invoking methods on a module instance;
   * this binding delegates to the {@link GridTapeIocModule.provideUiModuleDataMapper()}
   * method.
   */
  public static final class ProvideUiModuleDataMapperProvidesAdapter extends ProvidesBinding<UiModuleDataMapper> {
    private final GridTapeIocModule module;

    public ProvideUiModuleDataMapperProvidesAdapter(GridTapeIocModule module) {
      super("com.torlator.awe.gridtape.module.UiModuleDataMapper", false, "com.torlator.awe.gridtape.ioc.GridTapeIocModule", "provideUiModuleDataMapper");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public UiModuleDataMapper get() {
      return module.provideUiModuleDataMapper();
    }
  }

  /**
   * A {@code Binding<UiModuleBinder>} implementation which satisfies
   * requests by invoking methods on a module instance;
   * this binding delegates to the {@link GridTapeIocModule.provideUiModuleBinder(com.torlator.awe.gridtape.module.presenters.UiModulePresenterFactory, com.torlator.awe.gridtape.cta.ActionHandler)}
   * method.
   */
  public static final class ProvideUiModuleBinderProvidesAdapter extends ProvidesBinding<UiModuleBinder> {
    private final GridTapeIocModule module;
    private Binding<UiModulePresenterFactory> presenterFactory;
    private Binding<ActionHandler> actionHandler;

    public ProvideUiModuleBinderProvidesAdapter(GridTapeIocModule module) {
      super("com.torlator.awe.gridtape.module.UiModuleBinder", false, "com.torlator.awe.gridtape.ioc.GridTapeIocModule", "provideUiModuleBinder");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Both keys are contributed by this module. The presenter factory, however, pulls in the
      // presenter list and through it the externally bound AdCallbackHelper, TintHelper and
      // WatchlistAgent.
      presenterFactory = (Binding<UiModulePresenterFactory>) linker.requestBinding("com.torlator.awe.gridtape.module.presenters.UiModulePresenterFactory", GridTapeIocModule.class, getClass().getClassLoader());
      actionHandler = (Binding<ActionHandler>) linker.requestBinding("com.torlator.awe.gridtape.cta.ActionHandler", GridTapeIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenterFactory);
      getBindings.add(actionHandler);
    }

    @Override
    public UiModuleBinder get() {
      // One get() here walks the whole chain. The binder needs the presenter factory, the
      // presenter factory needs the presenter list, and the list needs the helper, button factory
      // and ad presenter.
      return module.provideUiModuleBinder(presenterFactory.get(), actionHandler.get());
    }
  }

  /**
   * A {@code Binding<UiModulePresenterFactory>} implementation which satisfies
   * requests by invoking methods on a module instance;
   * this binding delegates to the {@link GridTapeIocModule.provideUiModulePresenterFactory(java.util.List<com.torlator.awe.gridtape.module.presenters.UiModulePresenter>)}
   * method.
   */
  public static final class ProvideUiModulePresenterFactoryProvidesAdapter extends ProvidesBinding<UiModulePresenterFactory> {
    private final GridTapeIocModule module;
    /**
     * Typed as a list binding; the cast in attach is unchecked, so the key string alone decides
     * which binding is used.
     */
    private Binding<List<UiModulePresenter>> presentersForFactory;

    public ProvideUiModulePresenterFactoryProvidesAdapter(GridTapeIocModule module) {
      super("com.torlator.awe.gridtape.module.presenters.UiModulePresenterFactory", false, "com.torlator.awe.gridtape.ioc.GridTapeIocModule", "provideUiModulePresenterFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Uses the same generic key string that getBindings contributes for
      // defaultProvidersForFactory.
      presentersForFactory = (Binding<List<UiModulePresenter>>) linker.requestBinding("java.util.List<com.torlator.awe.gridtape.module.presenters.UiModulePresenter>", GridTapeIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presentersForFactory);
    }

    @Override
    public UiModulePresenterFactory get() {
      // The list passed in is built fresh by the list binding on each call, so each presenter
      // factory gets its own presenter objects.
      return module.provideUiModulePresenterFactory(presentersForFactory.get());
    }
  }

  /**
   * A {@code Binding<CellFeatureTapeAdPresenter>} implementation which satisfies
   * requests by invoking methods on a module instance;
   * this binding delegates to the {@link GridTapeIocModule.provideFeatureTapeAdPresenter()}
   * method.
   */
  public static final class ProvideFeatureTapeAdPresenterProvidesAdapter extends ProvidesBinding<CellFeatureTapeAdPresenter> {
    private final GridTapeIocModule module;

    public ProvideFeatureTapeAdPresenterProvidesAdapter(GridTapeIocModule module) {
      super("com.torlator.awe.gridtape.module.presenters.CellFeatureTapeAdPresenter", false, "com.torlator.awe.gridtape.ioc.GridTapeIocModule", "provideFeatureTapeAdPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public CellFeatureTapeAdPresenter get() {
      // The same presenter type is also the last entry of the list built by
      // defaultProvidersForFactory, and both come from this binding.
      return module.provideFeatureTapeAdPresenter();
    }
  }

  /**
   * A {@code Binding<List<UiModulePresenter>>} implementation which satisfies
   * requests by invoking methods on a module instance;
   * this binding delegates to the {@link GridTapeIocModule.defaultProvidersForFactory(com.torlator.awe.gridtape.module.presenters.CellPresenterHelper, com.torlator.awe.gridtape.cta.view.CallToActionButtonFactory, com.torlator.awe.gridtape.module.presenters.CellFeatureTapeAdPresenter)}
   * method.
   */
  public static final class DefaultProvidersForFactoryProvidesAdapter extends ProvidesBinding<List<UiModulePresenter>> {
    private final GridTapeIocModule module;
    /**
     * Holds the helper binding that all presenters in the list share per get() call.
     */
    private Binding<CellPresenterHelper> cellPresenterHelper;
    private Binding<CallToActionButtonFactory> buttonFactory;
    private Binding<CellFeatureTapeAdPresenter> adPresenter;

    public DefaultProvidersForFactoryProvidesAdapter(GridTapeIocModule module) {
      super("java.util.List<com.torlator.awe.gridtape.module.presenters.UiModulePresenter>", false, "com.torlator.awe.gridtape.ioc.GridTapeIocModule", "defaultProvidersForFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // These three keys are all contributed by this module, but the helper in turn needs the
      // externally bound AdCallbackHelper.
      cellPresenterHelper = (Binding<CellPresenterHelper>) linker.requestBinding("com.torlator.awe.gridtape.module.presenters.CellPresenterHelper", GridTapeIocModule.class, getClass().getClassLoader());
      buttonFactory = (Binding<CallToActionButtonFactory>) linker.requestBinding("com.torlator.awe.gridtape.cta.view.CallToActionButtonFactory", GridTapeIocModule.class, getClass().getClassLoader());
      adPresenter = (Binding<CellFeatureTapeAdPresenter>) linker.requestBinding("com.torlator.awe.gridtape.module.presenters.CellFeatureTapeAdPresenter", GridTapeIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All three must be reported, or the graph could hand this binding an unlinked dependency
      // whose get() fails.
      getBindings.add(cellPresenterHelper);
      getBindings.add(buttonFactory);
      getBindings.add(adPresenter);
    }

    @Override
    public List<UiModulePresenter> get() {
      // Resolves the arguments in parameter order: helper, button factory, then ad presenter. With
      // non-singleton bindings, each call builds a fresh list of fresh presenters.
      return module.defaultProvidersForFactory(cellPresenterHelper.get(), buttonFactory.get(), adPresenter.get());
    }
  }

  /**
   * A {@code Binding<ActionHandler>} implementation which satisfies
   * requests by invoking methods on a module instance;
   * this binding delegates to the {@link GridTapeIocModule.provideActionHandler(com.syladex.awe.core.watchlist.WatchlistAgent)}
   * method.
   */
  public static final class ProvideActionHandlerProvidesAdapter extends ProvidesBinding<ActionHandler> {
    private final GridTapeIocModule module;
    /**
     * The same external key is also requested by the button-factory binding.
     */
    private Binding<WatchlistAgent> watchlistAgent;

    public ProvideActionHandlerProvidesAdapter(GridTapeIocModule module) {
      super("com.torlator.awe.gridtape.cta.ActionHandler", false, "com.torlator.awe.gridtape.ioc.GridTapeIocModule", "provideActionHandler");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Both this request and the button-factory request go to one WatchlistAgent binding, so
      // whether they share one agent depends on how that binding is scoped elsewhere.
      watchlistAgent = (Binding<WatchlistAgent>) linker.requestBinding("com.syladex.awe.core.watchlist.WatchlistAgent", GridTapeIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(watchlistAgent);
    }

    @Override
    public ActionHandler get() {
      // The action handler built here is what the binder receives through its actionHandler
      // binding.
      return module.provideActionHandler(watchlistAgent.get());
    }
  }

  /**
   * A {@code Binding<CellPresenterHelper>} implementation which satisfies
   * requests by invoking methods on a module instance;
   * this binding delegates to the {@link GridTapeIocModule.provideCellPresenterHelper(com.torlator.awe.ads.AdCallbackHelper)}
   * method.
   */
  public static final class ProvideCellPresenterHelperProvidesAdapter extends ProvidesBinding<CellPresenterHelper> {
    private final GridTapeIocModule module;
    private Binding<AdCallbackHelper> adCallbackHelper;

    public ProvideCellPresenterHelperProvidesAdapter(GridTapeIocModule module) {
      super("com.torlator.awe.gridtape.module.presenters.CellPresenterHelper", false, "com.torlator.awe.gridtape.ioc.GridTapeIocModule", "provideCellPresenterHelper");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // AdCallbackHelper is not bound by this module, so linking fails unless another module in
      // the graph provides it.
      adCallbackHelper = (Binding<AdCallbackHelper>) linker.requestBinding("com.torlator.awe.ads.AdCallbackHelper", GridTapeIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The only dependency reported, because this binding needs nothing else to build the helper.
      getBindings.add(adCallbackHelper);
    }

    @Override
    public CellPresenterHelper get() {
      return module.provideCellPresenterHelper(adCallbackHelper.get());
    }
  }
}
