/*
 * Registers with Dagger 1, under string keys, one binding for each provider method of
 * UicIocModule, and sends each lookup to that method. getBindings contributes nine ProvidesBinding
 * subclasses. For each one, the graph calls attach to resolve the keys it depends on,
 * getDependencies to report them, and get to build an instance by calling the module with its
 * dependencies' get results. The bindings chain: TintHelper needs UicLayoutInflaterFactory, which
 * needs UicConfigSupplier, which needs UicJsonFetcher and UicConfigMapper. The mapper needs
 * UicTextSizeConverter, which needs DeviceClass. No DeviceClass binding is contributed here, so
 * the graph must find one in another module.
 */
package com.torlator.awe.uic;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.DrawableBuilder;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.UicConfigMapper;
import com.syladex.awe.core.uic.UicConfigSupplier;
import com.syladex.awe.core.uic.UicJsonFetcher;
import com.syladex.awe.core.uic.UicLayoutInflaterFactory;
import com.syladex.awe.core.uic.UicTextSizeConverter;
import com.syladex.awe.core.uic.utils.TintHelper;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * Holds nothing mutable; every adapter it creates is given the same module instance passed to
 * getBindings.
 */
public final class UicIocModule$$ModuleAdapter extends ModuleAdapter<UicIocModule> {
  /**
   * Entry points matching the module annotation's injects list; the "members/" prefix makes
   * TintHelper a members-injection key rather than a provision key.
   */
  private static final String[] INJECTS = { "com.syladex.awe.core.uic.UicLayoutInflaterFactory", "members/com.syladex.awe.core.uic.utils.TintHelper" };
  /**
   * Both arrays are empty, as the annotation declares no static injections and no includes.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UicIocModule$$ModuleAdapter() {
    // Arguments in order: module class, entry points, static injections, overrides false,
    // includes, complete false, library false; complete false mirrors the annotation and lets
    // DeviceClass stay unbound inside this module.
    super(UicIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  /**
   * Each key is the fully qualified name of the provided type and must match, character for
   * character, the string other adapters pass to requestBinding. Two provider methods are named
   * differently from their type: UicJsonFetcher comes from provideUicConfigFetcher and
   * UicAndroidColorFactory from provideUicColorDefinitionFactory.
   */
  @Override
  public void getBindings(BindingsGroup map, UicIocModule module) {
    map.contributeProvidesBinding("com.syladex.awe.core.uic.UicConfigSupplier", new ProvideUicConfigSupplierProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.uic.UicJsonFetcher", new ProvideUicConfigFetcherProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.uic.UicConfigMapper", new ProvideUicConfigMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.uic.UicLayoutInflaterFactory", new ProvideUicLayoutInflaterFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.uic.CustomTypeFaceFactory", new ProvideCustomTypeFaceFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.uic.UicAndroidColorFactory", new ProvideUicColorDefinitionFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.uic.UicTextSizeConverter", new ProvideUicTextSizeConverterProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.uic.utils.TintHelper", new ProvideTintHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.core.uic.DrawableBuilder", new ProvideDrawableBuilderProvidesAdapter(module));
  }

  /**
   * A {@code dagger.internal.Binding<UicConfigSupplier>} implementation which satisfies a Dagger
   * binding for {@code @Provides @Singleton com.syladex.awe.core.uic.UicConfigSupplier com.torlator.awe.uic.UicIocModule.provideUicConfigSupplier(com.syladex.awe.core.uic.UicJsonFetcher, com.syladex.awe.core.uic.UicConfigMapper)}.
   */
  public static final class ProvideUicConfigSupplierProvidesAdapter extends ProvidesBinding<UicConfigSupplier> {
    /**
     * The module whose provider method get calls; because getBindings passes one instance to all
     * adapters, they all share its Context.
     */
    private final UicIocModule module;

    /**
     * Both fields stay null until attach runs, and get dereferences them, so the graph must attach
     * this binding before calling get.
     */
    private Binding<UicJsonFetcher> uicJsonFetcher;
    private Binding<UicConfigMapper> configMapper;

    public ProvideUicConfigSupplierProvidesAdapter(UicIocModule module) {
      // The true flag marks a singleton binding, matching @Singleton on provideUicConfigSupplier,
      // so the graph keeps the first supplier it builds.
      super("com.syladex.awe.core.uic.UicConfigSupplier", true, "com.torlator.awe.uic.UicIocModule", "provideUicConfigSupplier");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Each request is resolved by key; UicIocModule.class names the requester in linking errors,
      // and this adapter's class loader is used to load the bound type.
      uicJsonFetcher = (Binding<UicJsonFetcher>) linker.requestBinding("com.syladex.awe.core.uic.UicJsonFetcher", UicIocModule.class, getClass().getClassLoader());
      configMapper = (Binding<UicConfigMapper>) linker.requestBinding("com.syladex.awe.core.uic.UicConfigMapper", UicIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the same two bindings attach requested as provision dependencies; nothing is added
      // to the members-injection set because the provider takes no injected members.
      getBindings.add(uicJsonFetcher);
      getBindings.add(configMapper);
    }

    @Override
    public UicConfigSupplier get() {
      // Calls get on both dependency bindings at the moment of the call; neither is a singleton,
      // so each call builds a new fetcher and mapper, but the singleton flag above means this runs
      // once per graph.
      return module.provideUicConfigSupplier(uicJsonFetcher.get(), configMapper.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<UicJsonFetcher>} implementation which satisfies a Dagger
   * binding for {@code @Provides com.syladex.awe.core.uic.UicJsonFetcher com.torlator.awe.uic.UicIocModule.provideUicConfigFetcher()}.
   */
  public static final class ProvideUicConfigFetcherProvidesAdapter extends ProvidesBinding<UicJsonFetcher> {
    private final UicIocModule module;

    public ProvideUicConfigFetcherProvidesAdapter(UicIocModule module) {
      // False because provideUicConfigFetcher has no @Singleton, so each get builds a new fetcher
      // with its own Gson.
      super("com.syladex.awe.core.uic.UicJsonFetcher", false, "com.torlator.awe.uic.UicIocModule", "provideUicConfigFetcher");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public UicJsonFetcher get() {
      return module.provideUicConfigFetcher();
    }
  }

  /**
   * A {@code dagger.internal.Binding<UicConfigMapper>} implementation which satisfies a Dagger
   * binding for {@code @Provides com.syladex.awe.core.uic.UicConfigMapper com.torlator.awe.uic.UicIocModule.provideUicConfigMapper(com.syladex.awe.core.uic.UicTextSizeConverter)}.
   */
  public static final class ProvideUicConfigMapperProvidesAdapter extends ProvidesBinding<UicConfigMapper> {
    private final UicIocModule module;

    /**
     * Set by attach; the mapper's only dependency.
     */
    private Binding<UicTextSizeConverter> textSizeConverter;

    public ProvideUicConfigMapperProvidesAdapter(UicIocModule module) {
      // Not a singleton, so every get creates a new DefaultUicConfigMapper around the text size
      // converter, which is itself a singleton.
      super("com.syladex.awe.core.uic.UicConfigMapper", false, "com.torlator.awe.uic.UicIocModule", "provideUicConfigMapper");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      textSizeConverter = (Binding<UicTextSizeConverter>) linker.requestBinding("com.syladex.awe.core.uic.UicTextSizeConverter", UicIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(textSizeConverter);
    }

    @Override
    public UicConfigMapper get() {
      return module.provideUicConfigMapper(textSizeConverter.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<UicLayoutInflaterFactory>} implementation which satisfies a Dagger
   * binding for {@code @Provides @Singleton com.syladex.awe.core.uic.UicLayoutInflaterFactory com.torlator.awe.uic.UicIocModule.provideUicLayoutInflaterFactory(com.syladex.awe.core.uic.UicConfigSupplier, com.syladex.awe.core.uic.CustomTypeFaceFactory, com.syladex.awe.core.uic.UicAndroidColorFactory)}.
   */
  public static final class ProvideUicLayoutInflaterFactoryProvidesAdapter extends ProvidesBinding<UicLayoutInflaterFactory> {
    private final UicIocModule module;

    private Binding<UicConfigSupplier> uicConfigSupplier;
    private Binding<CustomTypeFaceFactory> customTypeFaceFactory;
    /**
     * Bound to the UicAndroidColorFactory key; the field takes its name from the module's
     * parameter, not from the type.
     */
    private Binding<UicAndroidColorFactory> colorDefinitionFactory;

    public ProvideUicLayoutInflaterFactoryProvidesAdapter(UicIocModule module) {
      // Singleton, so the supplier's config is read once, when this factory is first built.
      super("com.syladex.awe.core.uic.UicLayoutInflaterFactory", true, "com.torlator.awe.uic.UicIocModule", "provideUicLayoutInflaterFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      uicConfigSupplier = (Binding<UicConfigSupplier>) linker.requestBinding("com.syladex.awe.core.uic.UicConfigSupplier", UicIocModule.class, getClass().getClassLoader());
      customTypeFaceFactory = (Binding<CustomTypeFaceFactory>) linker.requestBinding("com.syladex.awe.core.uic.CustomTypeFaceFactory", UicIocModule.class, getClass().getClassLoader());
      colorDefinitionFactory = (Binding<UicAndroidColorFactory>) linker.requestBinding("com.syladex.awe.core.uic.UicAndroidColorFactory", UicIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(uicConfigSupplier);
      getBindings.add(customTypeFaceFactory);
      getBindings.add(colorDefinitionFactory);
    }

    @Override
    public UicLayoutInflaterFactory get() {
      // Arguments follow the provider method's parameter order: config supplier, typeface factory,
      // color factory.
      return module.provideUicLayoutInflaterFactory(uicConfigSupplier.get(), customTypeFaceFactory.get(), colorDefinitionFactory.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<CustomTypeFaceFactory>} implementation which satisfies a Dagger
   * binding for {@code @Provides @Singleton com.syladex.awe.core.uic.CustomTypeFaceFactory com.torlator.awe.uic.UicIocModule.provideCustomTypeFaceFactory()}.
   */
  public static final class ProvideCustomTypeFaceFactoryProvidesAdapter extends ProvidesBinding<CustomTypeFaceFactory> {
    private final UicIocModule module;

    public ProvideCustomTypeFaceFactoryProvidesAdapter(UicIocModule module) {
      // Singleton with no dependencies, so no attach or getDependencies override is needed and the
      // base class defaults apply.
      super("com.syladex.awe.core.uic.CustomTypeFaceFactory", true, "com.torlator.awe.uic.UicIocModule", "provideCustomTypeFaceFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public CustomTypeFaceFactory get() {
      return module.provideCustomTypeFaceFactory();
    }
  }

  /**
   * A {@code dagger.internal.Binding<UicAndroidColorFactory>} implementation which satisfies a Dagger
   * binding for {@code @Provides @Singleton com.syladex.awe.core.uic.UicAndroidColorFactory com.torlator.awe.uic.UicIocModule.provideUicColorDefinitionFactory()}.
   */
  public static final class ProvideUicColorDefinitionFactoryProvidesAdapter extends ProvidesBinding<UicAndroidColorFactory> {
    private final UicIocModule module;

    public ProvideUicColorDefinitionFactoryProvidesAdapter(UicIocModule module) {
      // Same shape as the typeface adapter: a singleton with no dependencies.
      super("com.syladex.awe.core.uic.UicAndroidColorFactory", true, "com.torlator.awe.uic.UicIocModule", "provideUicColorDefinitionFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public UicAndroidColorFactory get() {
      return module.provideUicColorDefinitionFactory();
    }
  }

  /**
   * A {@code dagger.internal.Binding<UicTextSizeConverter>} implementation which satisfies a Dagger
   * binding for {@code @Provides @Singleton com.syladex.awe.core.uic.UicTextSizeConverter com.torlator.awe.uic.UicIocModule.provideUicTextSizeConverter(com.syladex.awe.atc.v5.legacy.DeviceClass)}.
   */
  public static final class ProvideUicTextSizeConverterProvidesAdapter extends ProvidesBinding<UicTextSizeConverter> {
    private final UicIocModule module;

    /**
     * Requested from outside this module's contributions; if no module in the graph binds
     * DeviceClass, linking reports an error.
     */
    private Binding<DeviceClass> deviceClass;

    public ProvideUicTextSizeConverterProvidesAdapter(UicIocModule module) {
      super("com.syladex.awe.core.uic.UicTextSizeConverter", true, "com.torlator.awe.uic.UicIocModule", "provideUicTextSizeConverter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // This is the end of the dependency chain that starts at TintHelper.
      deviceClass = (Binding<DeviceClass>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.DeviceClass", UicIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(deviceClass);
    }

    @Override
    public UicTextSizeConverter get() {
      // Runs once per graph because of the singleton flag; the mapper binding reuses the same
      // converter on each of its calls.
      return module.provideUicTextSizeConverter(deviceClass.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<TintHelper>} implementation which satisfies a Dagger
   * binding for {@code @Provides @Singleton com.syladex.awe.core.uic.utils.TintHelper com.torlator.awe.uic.UicIocModule.provideTintHelper(com.syladex.awe.core.uic.UicLayoutInflaterFactory, com.syladex.awe.core.uic.DrawableBuilder)}.
   */
  public static final class ProvideTintHelperProvidesAdapter extends ProvidesBinding<TintHelper> {
    private final UicIocModule module;

    private Binding<UicLayoutInflaterFactory> uicLayoutInflaterFactory;
    private Binding<DrawableBuilder> drawableBuilder;

    public ProvideTintHelperProvidesAdapter(UicIocModule module) {
      super("com.syladex.awe.core.uic.utils.TintHelper", true, "com.torlator.awe.uic.UicIocModule", "provideTintHelper");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requesting the inflater factory pulls in its whole chain, so linking TintHelper links
      // every other binding this adapter contributes, plus DeviceClass.
      uicLayoutInflaterFactory = (Binding<UicLayoutInflaterFactory>) linker.requestBinding("com.syladex.awe.core.uic.UicLayoutInflaterFactory", UicIocModule.class, getClass().getClassLoader());
      drawableBuilder = (Binding<DrawableBuilder>) linker.requestBinding("com.syladex.awe.core.uic.DrawableBuilder", UicIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(uicLayoutInflaterFactory);
      getBindings.add(drawableBuilder);
    }

    @Override
    public TintHelper get() {
      // The inflater factory returned here is the same singleton that UicLayoutInflaterFactory
      // entry-point lookups receive.
      return module.provideTintHelper(uicLayoutInflaterFactory.get(), drawableBuilder.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<DrawableBuilder>} implementation which satisfies a Dagger
   * binding for {@code @Provides com.syladex.awe.core.uic.DrawableBuilder com.torlator.awe.uic.UicIocModule.provideDrawableBuilder()}.
   */
  public static final class ProvideDrawableBuilderProvidesAdapter extends ProvidesBinding<DrawableBuilder> {
    private final UicIocModule module;

    public ProvideDrawableBuilderProvidesAdapter(UicIocModule module) {
      // Not a singleton; within this adapter its only consumer is the TintHelper binding, which is
      // a singleton.
      super("com.syladex.awe.core.uic.DrawableBuilder", false, "com.torlator.awe.uic.UicIocModule", "provideDrawableBuilder");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DrawableBuilder get() {
      return module.provideDrawableBuilder();
    }
  }
}
