/*
 * Registers the PopulatorIocModule provider methods with a Dagger 1 object graph. The adapter
 * lists the injectable keys, creates the module, and contributes one binding per provider method.
 * Each binding resolves its dependency bindings in attach, reports them in getDependencies for
 * graph validation, and calls the matching module method in get.
 */
package com.torlator.awe.ui.populator;

import com.syladex.awe.core.uic.utils.TintHelper;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manifest of {@code @Provides} methods for PopulatorIocModule.
 */
public final class PopulatorIocModule$$ModuleAdapter extends ModuleAdapter<PopulatorIocModule> {
  /**
   * Keys the module declares as injectable; the "members/" prefix marks members-injection keys,
   * while the plain key names the formatter type itself.
   */
  private static final String[] INJECTS = { "members/com.torlator.awe.ui.populator.QueueVideoPopulator", "members/com.torlator.awe.ui.populator.OnNextVideoPopulator", "com.torlator.awe.ui.populator.VideoTextFormatter", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public PopulatorIocModule$$ModuleAdapter() {
    // The flags match the module annotation: no overrides, complete false and library true.
    // Bindings missing here, such as TintHelper, may therefore come from other modules, and unused
    // bindings are not reported.
    super(PopulatorIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public PopulatorIocModule newModule() {
    return new PopulatorIocModule();
  }

  @Override public void getBindings(BindingsGroup map, PopulatorIocModule module) {
    // Binding keys are fully qualified class names and must equal the strings other bindings pass
    // to requestBinding, as the formatter key does in both populator adapters.
    map.contributeProvidesBinding("com.torlator.awe.ui.populator.QueueVideoPopulator", new ProvideQueueVideoPopulatorProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.ui.populator.OnNextVideoPopulator", new ProvideOnNextVideoPopulatorProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.ui.populator.VideoTextFormatter", new VideoTextFormatterProvidesAdapter(module));
  }

  /**
   * A provides method binding for
   * {@link com.torlator.awe.ui.populator.PopulatorIocModule#provideQueueVideoPopulator(com.torlator.awe.ui.populator.VideoTextFormatter, com.syladex.awe.core.uic.utils.TintHelper)}
   */
  public static final class ProvideQueueVideoPopulatorProvidesAdapter extends ProvidesBinding<QueueVideoPopulator> {
    private final PopulatorIocModule module;
    private Binding<VideoTextFormatter> videoTextFormatter;
    private Binding<TintHelper> tintHelper;

    public ProvideQueueVideoPopulatorProvidesAdapter(PopulatorIocModule module) {
      // The false argument makes this binding unscoped, so each get asks the module again; because
      // the module builds with new, every request returns a fresh populator.
      super("com.torlator.awe.ui.populator.QueueVideoPopulator", false, "com.torlator.awe.ui.populator.PopulatorIocModule", "provideQueueVideoPopulator");
      this.module = module;
      // Marks the binding as library so the graph does not report it when nothing uses it.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // attach must run before get, because until then both dependency bindings are null. The
      // TintHelper key is not provided by this module and has to be bound elsewhere in the graph.
      videoTextFormatter = (Binding<VideoTextFormatter>) linker.requestBinding("com.torlator.awe.ui.populator.VideoTextFormatter", PopulatorIocModule.class, getClass().getClassLoader());
      tintHelper = (Binding<TintHelper>) linker.requestBinding("com.syladex.awe.core.uic.utils.TintHelper", PopulatorIocModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(videoTextFormatter);
      getBindings.add(tintHelper);
    }

    @Override public QueueVideoPopulator get() {
      // Each dependency's get runs on every request, so the unscoped formatter is also a new
      // instance each time.
      return module.provideQueueVideoPopulator(videoTextFormatter.get(), tintHelper.get());
    }
  }

  /**
   * A provides method binding for
   * {@link com.torlator.awe.ui.populator.PopulatorIocModule#provideOnNextVideoPopulator(com.torlator.awe.ui.populator.VideoTextFormatter, com.syladex.awe.core.uic.utils.TintHelper)}
   */
  public static final class ProvideOnNextVideoPopulatorProvidesAdapter extends ProvidesBinding<OnNextVideoPopulator> {
    private final PopulatorIocModule module;
    private Binding<VideoTextFormatter> videoTextFormatter;
    private Binding<TintHelper> tintHelper;

    public ProvideOnNextVideoPopulatorProvidesAdapter(PopulatorIocModule module) {
      // Same wiring as the queue populator binding, but for the on-next populator.
      super("com.torlator.awe.ui.populator.OnNextVideoPopulator", false, "com.torlator.awe.ui.populator.PopulatorIocModule", "provideOnNextVideoPopulator");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      videoTextFormatter = (Binding<VideoTextFormatter>) linker.requestBinding("com.torlator.awe.ui.populator.VideoTextFormatter", PopulatorIocModule.class, getClass().getClassLoader());
      tintHelper = (Binding<TintHelper>) linker.requestBinding("com.syladex.awe.core.uic.utils.TintHelper", PopulatorIocModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(videoTextFormatter);
      getBindings.add(tintHelper);
    }

    @Override public OnNextVideoPopulator get() {
      return module.provideOnNextVideoPopulator(videoTextFormatter.get(), tintHelper.get());
    }
  }

  /**
   * A provides method binding for
   * {@link com.torlator.awe.ui.populator.PopulatorIocModule#videoTextFormatter()}
   */
  public static final class VideoTextFormatterProvidesAdapter extends ProvidesBinding<VideoTextFormatter> {
    private final PopulatorIocModule module;

    public VideoTextFormatterProvidesAdapter(PopulatorIocModule module) {
      super("com.torlator.awe.ui.populator.VideoTextFormatter", false, "com.torlator.awe.ui.populator.PopulatorIocModule", "videoTextFormatter");
      this.module = module;
      setLibrary(true);
    }

    /**
     * No attach or getDependencies override is needed because the module method takes no
     * arguments.
     */
    @Override public VideoTextFormatter get() {
      return module.videoTextFormatter();
    }
  }
}
