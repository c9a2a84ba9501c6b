/*
 * Lets Dagger's object graph reach the four ApplicationIocModule provides methods. INJECTS lists
 * the types the module declares it injects, getBindings registers one binding per type key, and
 * each nested adapter's get() calls straight through to the matching module method on every
 * request.
 */
package com.torlator.awe.config;

import android.content.Context;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.Platform;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class ApplicationIocModule$$ModuleAdapter extends ModuleAdapter<ApplicationIocModule> {
  /**
   * Each key here and in getBindings is a fully qualified type name, and the set must stay in step
   * with the injects list on ApplicationIocModule.
   */
  private static final String[] INJECTS = { "members/com.torlator.awe.config.AppConfig", "members/android.content.Context", "members/com.syladex.awe.atc.v5.legacy.DeviceClass", "members/com.syladex.awe.atc.v5.legacy.Platform", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ApplicationIocModule$$ModuleAdapter() {
    super(ApplicationIocModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/);
  }

  /**
   * All four bindings share the same module instance, so every one of them reads that module's
   * fields.
   */
  @Override public void getBindings(BindingsGroup map, ApplicationIocModule module) {
    map.contributeProvidesBinding("com.torlator.awe.config.AppConfig", new ProvideAppConfigProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.DeviceClass", new ProvideDeviceClassProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.Platform", new ProvidePlatformProvidesAdapter(module));
  }

  /**
   * Keeps no value of its own, so whatever provideAppConfig returns on each call is what gets
   * injected.
   */
  public static final class ProvideAppConfigProvidesAdapter extends ProvidesBinding<AppConfig> {
    private final ApplicationIocModule module;

    public ProvideAppConfigProvidesAdapter(ApplicationIocModule module) {
      // The key must equal the one used in getBindings; the last two arguments name the module
      // class and the provides method.
      super("com.torlator.awe.config.AppConfig", false, "com.torlator.awe.config.ApplicationIocModule", "provideAppConfig");
      this.module = module;
      setLibrary(false);
    }

    @Override public AppConfig get() {
      return module.provideAppConfig();
    }
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> {
    private final ApplicationIocModule module;

    public ProvideContextProvidesAdapter(ApplicationIocModule module) {
      super("android.content.Context", false, "com.torlator.awe.config.ApplicationIocModule", "provideContext");
      this.module = module;
      setLibrary(false);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  public static final class ProvideDeviceClassProvidesAdapter extends ProvidesBinding<DeviceClass> {
    private final ApplicationIocModule module;

    public ProvideDeviceClassProvidesAdapter(ApplicationIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.DeviceClass", false, "com.torlator.awe.config.ApplicationIocModule", "provideDeviceClass");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Reads the device class from the module's AppConfig at call time.
     */
    @Override public DeviceClass get() {
      return module.provideDeviceClass();
    }
  }

  public static final class ProvidePlatformProvidesAdapter extends ProvidesBinding<Platform> {
    private final ApplicationIocModule module;

    public ProvidePlatformProvidesAdapter(ApplicationIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.Platform", false, "com.torlator.awe.config.ApplicationIocModule", "providePlatform");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Recomputed from the device manufacturer on each call, since neither this adapter nor the
     * module caches it.
     */
    @Override public Platform get() {
      return module.providePlatform();
    }
  }
}
