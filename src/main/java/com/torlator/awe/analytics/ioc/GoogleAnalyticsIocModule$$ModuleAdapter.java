/*
 * Registers the Dagger 1 bindings of GoogleAnalyticsIocModule with an object graph. getBindings
 * adds one ProvidesBinding for each provide method, keyed by the fully qualified type name. Each
 * binding resolves its dependencies through the Linker in attach and reports them in
 * getDependencies. In get it calls the matching module method with the resolved values. The chain
 * runs from Tracker to GoogleAnalyticsController, which feeds the video controller and the event
 * handlers along with the mappers and the event data generator, and the handlers then feed the
 * application controller. All bindings share the one module instance passed to getBindings.
 */
package com.torlator.awe.analytics.ioc;

import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController;
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventDataGenerator;
import com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsApplicationController;
import com.torlator.awe.analytics.implementation.google.application.handler.GoogleAnalyticsEventHandlers;
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsAuthActionNameMapper;
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsScreenNameMapper;
import com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoActionNameMapper;
import com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoController;
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class GoogleAnalyticsIocModule$$ModuleAdapter extends ModuleAdapter<GoogleAnalyticsIocModule> {

  /**
   * These are member-injection keys, prefixed with members/, for the three classes listed in the
   * module's injects array, and the graph accepts them as entry points for injection.
   */
  private static final String[] INJECTS = {
      "members/com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsApplicationController",
      "members/com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoController",
      "members/com.google.android.gms.analytics.Tracker"
  };

  /**
   * Empty because the module asks for no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  /**
   * Empty because the module includes no other modules, so any dependency it does not provide
   * itself must come from other modules in the same graph.
   */
  private static final Class<?>[] INCLUDES = {

  };

  public GoogleAnalyticsIocModule$$ModuleAdapter() {
    // The arguments are, in order, the module class, injects, static injections, overrides=false,
    // includes, complete=false and library=true. complete=false lets bindings here depend on keys
    // this module does not provide, such as AuthErrorDialogMessagePopulator. library=true keeps
    // bindings that are provided but unused from being reported as errors.
    super(GoogleAnalyticsIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Each key string must equal the key that other bindings pass to requestBinding in attach, or
   * the lookup fails. The order of registration does not matter, because dependencies are resolved
   * later, during linking.
   */
  @Override public void getBindings(BindingsGroup map, GoogleAnalyticsIocModule module) {
    map.contributeProvidesBinding("com.google.android.gms.analytics.Tracker", new ProvideGoogleAnalyticsTrackerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController", new ProvideGoogleAnalyticsControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoActionNameMapper", new ProvideGoogleAnalyticsVideoActionNameMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsAuthActionNameMapper", new ProvideGoogleAnalyticsAuthActionNameMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsScreenNameMapper", new ProvideGoogleAnalyticsScreenNameMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventDataGenerator", new ProvideGoogleAnalyticsEventDataGeneratorProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoController", new ProvideVideoControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.google.application.handler.GoogleAnalyticsEventHandlers", new ProvideGoogleAnalyticsEventHandlersProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsApplicationController", new ProvideGoogleAnalyticsApplicationControllerProvidesAdapter(module));
  }

  /**
   * Provides the Tracker, which needs nothing from the graph, so this binding overrides neither
   * attach nor getDependencies.
   */
  public static final class ProvideGoogleAnalyticsTrackerProvidesAdapter extends ProvidesBinding<Tracker> {
    private final GoogleAnalyticsIocModule module;

    public ProvideGoogleAnalyticsTrackerProvidesAdapter(GoogleAnalyticsIocModule module) {
      // The true second argument marks the binding as singleton, so the graph caches the first
      // Tracker and does not call provideGoogleAnalyticsTracker again for later requests.
      super("com.google.android.gms.analytics.Tracker", true, "com.torlator.awe.analytics.ioc.GoogleAnalyticsIocModule", "provideGoogleAnalyticsTracker");
      this.module = module;
      // Marks the binding as a library binding so the graph does not flag it when no injection
      // point uses it; every binding in this adapter sets this, to match library=true on the
      // module.
      setLibrary(true);
    }

    @Override public Tracker get() {
      return module.provideGoogleAnalyticsTracker();
    }
  }

  public static final class ProvideGoogleAnalyticsControllerProvidesAdapter extends ProvidesBinding<GoogleAnalyticsController> {
    private final GoogleAnalyticsIocModule module;
    private Binding<Tracker> tracker;

    public ProvideGoogleAnalyticsControllerProvidesAdapter(GoogleAnalyticsIocModule module) {
      super("com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController", true, "com.torlator.awe.analytics.ioc.GoogleAnalyticsIocModule", "provideGoogleAnalyticsController");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Runs during linking: requestBinding looks up the Tracker key and names
     * GoogleAnalyticsIocModule as the requester, so a missing binding is reported against this
     * module.
     */
    @Override public void attach(Linker linker) {
      tracker = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", GoogleAnalyticsIocModule.class, getClass().getClassLoader());
    }

    /**
     * Reports tracker as a provision dependency so graph validation can check it;
     * injectMembersBindings stays empty because this binding injects no members.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(tracker);
    }

    @Override public GoogleAnalyticsController get() {
      // tracker.get() returns the graph's cached Tracker, so the controller wraps the same
      // instance that anything else injecting Tracker receives.
      return module.provideGoogleAnalyticsController(tracker.get());
    }
  }

  /**
   * This binding and the next three need nothing from the graph, so get only forwards to the
   * module method, and each is singleton, so the graph keeps one mapper or generator.
   */
  public static final class ProvideGoogleAnalyticsVideoActionNameMapperProvidesAdapter extends ProvidesBinding<GoogleAnalyticsVideoActionNameMapper> {
    private final GoogleAnalyticsIocModule module;

    public ProvideGoogleAnalyticsVideoActionNameMapperProvidesAdapter(GoogleAnalyticsIocModule module) {
      super("com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoActionNameMapper", true, "com.torlator.awe.analytics.ioc.GoogleAnalyticsIocModule", "provideGoogleAnalyticsVideoActionNameMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override public GoogleAnalyticsVideoActionNameMapper get() {
      return module.provideGoogleAnalyticsVideoActionNameMapper();
    }
  }

  public static final class ProvideGoogleAnalyticsAuthActionNameMapperProvidesAdapter extends ProvidesBinding<GoogleAnalyticsAuthActionNameMapper> {
    private final GoogleAnalyticsIocModule module;

    public ProvideGoogleAnalyticsAuthActionNameMapperProvidesAdapter(GoogleAnalyticsIocModule module) {
      super("com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsAuthActionNameMapper", true, "com.torlator.awe.analytics.ioc.GoogleAnalyticsIocModule", "provideGoogleAnalyticsAuthActionNameMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override public GoogleAnalyticsAuthActionNameMapper get() {
      return module.provideGoogleAnalyticsAuthActionNameMapper();
    }
  }

  public static final class ProvideGoogleAnalyticsScreenNameMapperProvidesAdapter extends ProvidesBinding<GoogleAnalyticsScreenNameMapper> {
    private final GoogleAnalyticsIocModule module;

    public ProvideGoogleAnalyticsScreenNameMapperProvidesAdapter(GoogleAnalyticsIocModule module) {
      super("com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsScreenNameMapper", true, "com.torlator.awe.analytics.ioc.GoogleAnalyticsIocModule", "provideGoogleAnalyticsScreenNameMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override public GoogleAnalyticsScreenNameMapper get() {
      return module.provideGoogleAnalyticsScreenNameMapper();
    }
  }

  public static final class ProvideGoogleAnalyticsEventDataGeneratorProvidesAdapter extends ProvidesBinding<GoogleAnalyticsEventDataGenerator> {
    private final GoogleAnalyticsIocModule module;

    public ProvideGoogleAnalyticsEventDataGeneratorProvidesAdapter(GoogleAnalyticsIocModule module) {
      super("com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventDataGenerator", true, "com.torlator.awe.analytics.ioc.GoogleAnalyticsIocModule", "provideGoogleAnalyticsEventDataGenerator");
      this.module = module;
      setLibrary(true);
    }

    @Override public GoogleAnalyticsEventDataGenerator get() {
      return module.provideGoogleAnalyticsEventDataGenerator();
    }
  }

  public static final class ProvideVideoControllerProvidesAdapter extends ProvidesBinding<GoogleAnalyticsVideoController> {
    private final GoogleAnalyticsIocModule module;
    private Binding<GoogleAnalyticsController> analyticsController;
    private Binding<GoogleAnalyticsVideoActionNameMapper> videoActionNameMapper;
    private Binding<GoogleAnalyticsEventDataGenerator> eventDataGenerator;

    public ProvideVideoControllerProvidesAdapter(GoogleAnalyticsIocModule module) {
      // Passes false for singleton, unlike every other binding here, so each request for
      // GoogleAnalyticsVideoController calls provideVideoController again and returns a new
      // controller.
      super("com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoController", false, "com.torlator.awe.analytics.ioc.GoogleAnalyticsIocModule", "provideVideoController");
      this.module = module;
      setLibrary(true);
    }

    /**
     * The controller, mapper and generator bindings requested here are all singletons, so every
     * new video controller shares those three instances.
     */
    @Override public void attach(Linker linker) {
      analyticsController = (Binding<GoogleAnalyticsController>) linker.requestBinding("com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController", GoogleAnalyticsIocModule.class, getClass().getClassLoader());
      videoActionNameMapper = (Binding<GoogleAnalyticsVideoActionNameMapper>) linker.requestBinding("com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoActionNameMapper", GoogleAnalyticsIocModule.class, getClass().getClassLoader());
      eventDataGenerator = (Binding<GoogleAnalyticsEventDataGenerator>) linker.requestBinding("com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventDataGenerator", GoogleAnalyticsIocModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(analyticsController);
      getBindings.add(videoActionNameMapper);
      getBindings.add(eventDataGenerator);
    }

    @Override public GoogleAnalyticsVideoController get() {
      // Arguments follow the parameter order of provideVideoController: the analytics controller,
      // then the video action name mapper, then the event data generator.
      return module.provideVideoController(analyticsController.get(), videoActionNameMapper.get(), eventDataGenerator.get());
    }
  }

  public static final class ProvideGoogleAnalyticsEventHandlersProvidesAdapter extends ProvidesBinding<GoogleAnalyticsEventHandlers> {
    private final GoogleAnalyticsIocModule module;
    private Binding<GoogleAnalyticsController> controller;
    private Binding<GoogleAnalyticsEventDataGenerator> eventDataGenerator;
    private Binding<GoogleAnalyticsAuthActionNameMapper> authActionNameMapper;
    private Binding<GoogleAnalyticsScreenNameMapper> screenNameMapper;
    /**
     * No binding registered in getBindings supplies this key, so another module in the graph must
     * provide it, which complete=false permits.
     */
    private Binding<AuthErrorDialogMessagePopulator> errorDialogMessagePopulator;

    public ProvideGoogleAnalyticsEventHandlersProvidesAdapter(GoogleAnalyticsIocModule module) {
      super("com.torlator.awe.analytics.implementation.google.application.handler.GoogleAnalyticsEventHandlers", true, "com.torlator.awe.analytics.ioc.GoogleAnalyticsIocModule", "provideGoogleAnalyticsEventHandlers");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      controller = (Binding<GoogleAnalyticsController>) linker.requestBinding("com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController", GoogleAnalyticsIocModule.class, getClass().getClassLoader());
      eventDataGenerator = (Binding<GoogleAnalyticsEventDataGenerator>) linker.requestBinding("com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventDataGenerator", GoogleAnalyticsIocModule.class, getClass().getClassLoader());
      authActionNameMapper = (Binding<GoogleAnalyticsAuthActionNameMapper>) linker.requestBinding("com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsAuthActionNameMapper", GoogleAnalyticsIocModule.class, getClass().getClassLoader());
      screenNameMapper = (Binding<GoogleAnalyticsScreenNameMapper>) linker.requestBinding("com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsScreenNameMapper", GoogleAnalyticsIocModule.class, getClass().getClassLoader());
      errorDialogMessagePopulator = (Binding<AuthErrorDialogMessagePopulator>) linker.requestBinding("com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator", GoogleAnalyticsIocModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(controller);
      getBindings.add(eventDataGenerator);
      getBindings.add(authActionNameMapper);
      getBindings.add(screenNameMapper);
      getBindings.add(errorDialogMessagePopulator);
    }

    @Override public GoogleAnalyticsEventHandlers get() {
      // Passes the five resolved values in the parameter order of
      // provideGoogleAnalyticsEventHandlers.
      return module.provideGoogleAnalyticsEventHandlers(controller.get(), eventDataGenerator.get(), authActionNameMapper.get(), screenNameMapper.get(), errorDialogMessagePopulator.get());
    }
  }

  /**
   * Depends only on the event handlers, but those pull in the controller, Tracker, mappers,
   * generator and the error dialog populator, so requesting the application controller builds that
   * whole chain except the video controller.
   */
  public static final class ProvideGoogleAnalyticsApplicationControllerProvidesAdapter extends ProvidesBinding<GoogleAnalyticsApplicationController> {
    private final GoogleAnalyticsIocModule module;
    private Binding<GoogleAnalyticsEventHandlers> handlers;

    public ProvideGoogleAnalyticsApplicationControllerProvidesAdapter(GoogleAnalyticsIocModule module) {
      super("com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsApplicationController", true, "com.torlator.awe.analytics.ioc.GoogleAnalyticsIocModule", "provideGoogleAnalyticsApplicationController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      handlers = (Binding<GoogleAnalyticsEventHandlers>) linker.requestBinding("com.torlator.awe.analytics.implementation.google.application.handler.GoogleAnalyticsEventHandlers", GoogleAnalyticsIocModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(handlers);
    }

    @Override public GoogleAnalyticsApplicationController get() {
      return module.provideGoogleAnalyticsApplicationController(handlers.get());
    }
  }
}
