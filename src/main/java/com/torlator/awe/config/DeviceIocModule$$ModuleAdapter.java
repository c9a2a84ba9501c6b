/*
 * Registers the three providers of DeviceIocModule with the object graph, each under its type key.
 * getBindings creates one adapter per provided type, and all of them share the given module
 * instance. Each adapter's get calls the matching module method. The DeviceClass adapter depends
 * on the Context binding: attach must resolve that binding before get runs, and getDependencies
 * reports it to the graph.
 */
package com.torlator.awe.config;

import android.content.Context;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.Platform;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manifest of {@code @Provides} methods for {@link DeviceIocModule}.
 *
 * <p>Do not modify directly.
 */
public final class DeviceIocModule$$ModuleAdapter extends ModuleAdapter<DeviceIocModule> {
  /**
   * The "members/" keys list the module's declared injection targets, matching the injects list on
   * DeviceIocModule.
   */
  private static final String[] INJECTS = { "members/com.syladex.awe.atc.v5.legacy.DeviceClass", "members/com.syladex.awe.atc.v5.legacy.Platform", "members/android.content.Context" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DeviceIocModule$$ModuleAdapter() {
    // Marked complete, which fits because its one dependency, Context, is provided by the same
    // module. It has no static injections and no included modules.
    super(DeviceIocModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, DeviceIocModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.DeviceClass", new ProvideDeviceClassProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.Platform", new ProvidePlatformProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link DeviceIocModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> {
    private final DeviceIocModule module;

    public ProvideContextProvidesAdapter(DeviceIocModule module) {
      // The false second argument marks the binding as not a singleton, so each request calls
      // provideContext again.
      super("android.content.Context", false, "com.torlator.awe.config.DeviceIocModule", "provideContext");
      this.module = module;
      setLibrary(false);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A {@code @Provides} method for {@link DeviceIocModule#provideDeviceClass(Context)}.
   */
  public static final class ProvideDeviceClassProvidesAdapter extends ProvidesBinding<DeviceClass> {
    private final DeviceIocModule module;
    private Binding<Context> context;

    public ProvideDeviceClassProvidesAdapter(DeviceIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.DeviceClass", false, "com.torlator.awe.config.DeviceIocModule", "provideDeviceClass");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // The Context binding is looked up by its string key. Calling get before attach would hit a
      // null field.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", DeviceIocModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public DeviceClass get() {
      // Because the binding is not a singleton, a DeviceClass is computed again from the Context
      // on every request.
      return module.provideDeviceClass(context.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link DeviceIocModule#providePlatform()}.
   */
  public static final class ProvidePlatformProvidesAdapter extends ProvidesBinding<Platform> {
    private final DeviceIocModule module;

    public ProvidePlatformProvidesAdapter(DeviceIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.Platform", false, "com.torlator.awe.config.DeviceIocModule", "providePlatform");
      this.module = module;
      setLibrary(false);
    }

    @Override public Platform get() {
      return module.providePlatform();
    }
  }
}
