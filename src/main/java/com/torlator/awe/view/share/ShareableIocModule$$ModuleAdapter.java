/*
 * Registers the module's five provider methods with Dagger's object graph, each under a string key
 * that names the provided type. getBindings gives the graph one binding per key. When the graph
 * links, the AweShareManager binding's attach looks up the four collection keys and the analytics
 * event bus key, and getDependencies reports those same bindings. Its get then pulls each value
 * and passes them to provideAweShareManager. The four collection bindings have no dependencies and
 * call their module method directly, all on the same module instance.
 */
package com.torlator.awe.view.share;

import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.view.share.builder.ShareIntentBuilder;
import com.torlator.awe.view.share.filter.ShareIntentBlocker;
import com.torlator.awe.view.share.prioritizer.ShareIntentPrioritizer;
import com.torlator.awe.view.share.processor.ShareIntentProcessor;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Collection;
import java.util.Set;

/**
 * A manifest of the providable bindings for ShareableIocModule.
 */
public final class ShareableIocModule$$ModuleAdapter extends ModuleAdapter<ShareableIocModule> {
  /**
   * The members/ key lets the graph inject fields into AweShareManager, matching injects =
   * AweShareManager.class on the module.
   */
  private static final String[] INJECTS = { "members/com.torlator.awe.view.share.AweShareManager", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ShareableIocModule$$ModuleAdapter() {
    // The booleans follow the module annotation. The first false is overrides; complete = false
    // lets keys such as the event bus be bound by other modules; library = true stops unused
    // bindings from being reported.
    super(ShareableIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Each key string must equal, character for character, the key a consumer requests. The
   * collection keys here are the same strings the manager binding requests in attach, which is how
   * the two sides meet. No event bus key is bound here.
   */
  @Override public void getBindings(BindingsGroup map, ShareableIocModule module) {
    map.contributeProvidesBinding("com.torlator.awe.view.share.AweShareManager", new ProvideAweShareManagerProvidesAdapter(module));
    // Despite its name, this adapter supplies the ShareIntentBuilder collection, from
    // provideShareIntentProviders.
    map.contributeProvidesBinding("java.util.Collection<com.torlator.awe.view.share.builder.ShareIntentBuilder>", new ProvideShareIntentProvidersProvidesAdapter(module));
    map.contributeProvidesBinding("java.util.Collection<com.torlator.awe.view.share.filter.ShareIntentBlocker>", new ProvideShareIntentFiltersProvidesAdapter(module));
    map.contributeProvidesBinding("java.util.Collection<com.torlator.awe.view.share.prioritizer.ShareIntentPrioritizer>", new ProvideShareIntentPrioritizersProvidesAdapter(module));
    map.contributeProvidesBinding("java.util.Collection<com.torlator.awe.view.share.processor.ShareIntentProcessor>", new ProvideShareIntentProcessorsProvidesAdapter(module));
  }

  /**
   * Binding that provides {@link AweShareManager} from the module, linking its collection dependencies.
   */
  public static final class ProvideAweShareManagerProvidesAdapter extends ProvidesBinding<AweShareManager> {
    private final ShareableIocModule module;
    /**
     * These binding fields stay null until attach runs, so getDependencies and get rely on the
     * graph linking this binding first.
     */
    private Binding<Collection<ShareIntentBuilder>> builders;
    private Binding<Collection<ShareIntentBlocker>> blockers;
    private Binding<Collection<ShareIntentPrioritizer>> prioritizers;
    private Binding<Collection<ShareIntentProcessor>> processors;
    private Binding<ApplicationAnalyticsEventBus> applicationAnalyticsEventBus;

    public ProvideAweShareManagerProvidesAdapter(ShareableIocModule module) {
      // false marks the binding as not a singleton, so every get call runs provideAweShareManager
      // again. The last two arguments identify the module class and method.
      super("com.torlator.awe.view.share.AweShareManager", false, "com.torlator.awe.view.share.ShareableIocModule", "provideAweShareManager");
      this.module = module;
      // Library mode keeps the graph from flagging this binding as unused.
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // ShareableIocModule.class is passed as the requester, and this class's loader is used to
      // find the binding for each key.
      builders = (Binding<Collection<ShareIntentBuilder>>) linker.requestBinding("java.util.Collection<com.torlator.awe.view.share.builder.ShareIntentBuilder>", ShareableIocModule.class, getClass().getClassLoader());
      blockers = (Binding<Collection<ShareIntentBlocker>>) linker.requestBinding("java.util.Collection<com.torlator.awe.view.share.filter.ShareIntentBlocker>", ShareableIocModule.class, getClass().getClassLoader());
      prioritizers = (Binding<Collection<ShareIntentPrioritizer>>) linker.requestBinding("java.util.Collection<com.torlator.awe.view.share.prioritizer.ShareIntentPrioritizer>", ShareableIocModule.class, getClass().getClassLoader());
      processors = (Binding<Collection<ShareIntentProcessor>>) linker.requestBinding("java.util.Collection<com.torlator.awe.view.share.processor.ShareIntentProcessor>", ShareableIocModule.class, getClass().getClassLoader());
      applicationAnalyticsEventBus = (Binding<ApplicationAnalyticsEventBus>) linker.requestBinding("com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus", ShareableIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing all five lets the graph check and link them before get runs. Dropping one would
      // leave that dependency unchecked at link time.
      getBindings.add(builders);
      getBindings.add(blockers);
      getBindings.add(prioritizers);
      getBindings.add(processors);
      getBindings.add(applicationAnalyticsEventBus);
    }

    @Override
    public AweShareManager get() {
      // Each dependency's get runs here. Because the collection bindings are not singletons, the
      // manager receives freshly built lists every time.
      return module.provideAweShareManager(builders.get(), blockers.get(), prioritizers.get(), processors.get(), applicationAnalyticsEventBus.get());
    }
  }

  public static final class ProvideShareIntentProvidersProvidesAdapter extends ProvidesBinding<Collection<ShareIntentBuilder>> {
    private final ShareableIocModule module;

    public ProvideShareIntentProvidersProvidesAdapter(ShareableIocModule module) {
      // Not a singleton and with no dependencies, so no attach override is needed. Each get
      // returns whatever provideShareIntentProviders builds on that call.
      super("java.util.Collection<com.torlator.awe.view.share.builder.ShareIntentBuilder>", false, "com.torlator.awe.view.share.ShareableIocModule", "provideShareIntentProviders");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public Collection<ShareIntentBuilder> get() {
      return module.provideShareIntentProviders();
    }
  }

  public static final class ProvideShareIntentFiltersProvidesAdapter extends ProvidesBinding<Collection<ShareIntentBlocker>> {
    private final ShareableIocModule module;

    public ProvideShareIntentFiltersProvidesAdapter(ShareableIocModule module) {
      // The name says filters, but the key and the return type are the ShareIntentBlocker
      // collection.
      super("java.util.Collection<com.torlator.awe.view.share.filter.ShareIntentBlocker>", false, "com.torlator.awe.view.share.ShareableIocModule", "provideShareIntentFilters");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public Collection<ShareIntentBlocker> get() {
      return module.provideShareIntentFilters();
    }
  }

  public static final class ProvideShareIntentPrioritizersProvidesAdapter extends ProvidesBinding<Collection<ShareIntentPrioritizer>> {
    private final ShareableIocModule module;

    public ProvideShareIntentPrioritizersProvidesAdapter(ShareableIocModule module) {
      super("java.util.Collection<com.torlator.awe.view.share.prioritizer.ShareIntentPrioritizer>", false, "com.torlator.awe.view.share.ShareableIocModule", "provideShareIntentPrioritizers");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public Collection<ShareIntentPrioritizer> get() {
      return module.provideShareIntentPrioritizers();
    }
  }

  public static final class ProvideShareIntentProcessorsProvidesAdapter extends ProvidesBinding<Collection<ShareIntentProcessor>> {
    private final ShareableIocModule module;

    public ProvideShareIntentProcessorsProvidesAdapter(ShareableIocModule module) {
      // Supplies the processor collection, whose module method reads a string resource on each
      // call.
      super("java.util.Collection<com.torlator.awe.view.share.processor.ShareIntentProcessor>", false, "com.torlator.awe.view.share.ShareableIocModule", "provideShareIntentProcessors");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public Collection<ShareIntentProcessor> get() {
      return module.provideShareIntentProcessors();
    }
  }
}
