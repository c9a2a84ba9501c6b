/*
 * Registers the two provider methods of DataProcessingIocModule with a Dagger object graph, under
 * string keys made of fully qualified type names. getBindings contributes one binding per method;
 * the Gson binding looks up the supplier binding in attach, then builds Gson from that supplier's
 * value in get.
 */
package com.torlator.awe.processing;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manager of modules and provider of bindings.
 */
public final class DataProcessingIocModule$$ModuleAdapter extends ModuleAdapter<DataProcessingIocModule> {
  private static final String[] INJECTS = { "members/com.google.gson.Gson", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public DataProcessingIocModule$$ModuleAdapter() {
    // Hands the module class and the arrays above to the base adapter; the empty arrays mean there
    // are no static injections and no included modules.
    super(DataProcessingIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public DataProcessingIocModule newModule() {
    return new DataProcessingIocModule();
  }

  @Override
  public void getBindings(BindingsGroup map, DataProcessingIocModule module) {
    // Both keys must match the exact strings other bindings request; the Gson adapter's attach
    // looks up the first key, so renaming either side breaks linking.
    map.contributeProvidesBinding("com.torlator.awe.processing.GsonTypeAdapterFactorySupplier", new ProvideTypeAdapterFactorySupplierProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} which implements {@link dagger.internal.Binding} and {@link Provider}.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> {
    private final DataProcessingIocModule module;
    /**
     * Set only in attach and dereferenced in get, so the graph must link this binding before any
     * Gson is requested.
     */
    private Binding<GsonTypeAdapterFactorySupplier> typeAdapterFactorySupplier;

    public ProvideGsonProvidesAdapter(DataProcessingIocModule module) {
      // The true flag marks the binding as a singleton, in line with @Singleton on provideGson;
      // the last two strings name the module class and the method that get calls.
      super("com.google.gson.Gson", true, "com.torlator.awe.processing.DataProcessingIocModule", "provideGson");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the supplier by the same key string contributed in getBindings; the cast is
      // unchecked because the linker returns a wildcard binding.
      typeAdapterFactorySupplier = (Binding<GsonTypeAdapterFactorySupplier>) linker.requestBinding("com.torlator.awe.processing.GsonTypeAdapterFactorySupplier", DataProcessingIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the supplier as a dependency so the graph counts it when checking and linking
      // Gson.
      getBindings.add(typeAdapterFactorySupplier);
    }

    @Override
    public Gson get() {
      // Asks the supplier binding for its value and passes it to provideGson, which builds a new
      // Gson from it.
      return module.provideGson(typeAdapterFactorySupplier.get());
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link dagger.internal.Binding} and {@link Provider}.
   */
  public static final class ProvideTypeAdapterFactorySupplierProvidesAdapter extends ProvidesBinding<GsonTypeAdapterFactorySupplier> {
    private final DataProcessingIocModule module;

    public ProvideTypeAdapterFactorySupplierProvidesAdapter(DataProcessingIocModule module) {
      super("com.torlator.awe.processing.GsonTypeAdapterFactorySupplier", true, "com.torlator.awe.processing.DataProcessingIocModule", "provideTypeAdapterFactorySupplier");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public GsonTypeAdapterFactorySupplier get() {
      // No attach or getDependencies override is needed because provideTypeAdapterFactorySupplier
      // takes no arguments.
      return module.provideTypeAdapterFactorySupplier();
    }
  }
}
