/*
 * Creates UI modules from builders registered per module name, and maps each name to an int view
 * type, the hash code of the name's value, for use with the recycle pool. The same hash rule
 * appears in three methods, so types, reverse lookup and purging agree only while all three stay
 * identical. Reverse lookup and purging walk every constant of the module-name class given at
 * construction, not only names that have builders.
 */
package com.torlator.awe.gridtape.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.syladex.awe.atc.v5.legacy.deserializer.util.EnumFactory;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.google.common.base.Optional;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * This is a simple ui module factory.
 * It converts ModuleName to int by getting its value hashCode.
 * It instances ui module based on ModuleName
 */
public class NameHashUiModuleFactory implements UiModuleFactory {

    private HashMap<ModuleName, UiModuleBuilder> mBuilders = new HashMap<>();
    private UiModuleRecyclePoolProxy mRecyclePoolProxy;
    private Class<? extends ModuleName> mModuleNameClazz;

    public NameHashUiModuleFactory(final Class<? extends ModuleName> clazz, UiModuleRecyclePoolProxy recyclePoolProxy) {
        mModuleNameClazz = clazz;
        mRecyclePoolProxy = recyclePoolProxy;
    }

    /**
     * Register the builder used to create modules with the given name.
     */
    public void putBuilder(ModuleName moduleName, UiModuleBuilder builder) {
        // Registering the same name again replaces its earlier builder.
        mBuilders.put(moduleName, builder);
    }

    /**
     * @see com.torlator.awe.gridtape.module.UiModuleFactory#build(android.content.Context, com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName)
     */
    @Override
    public Optional<? extends BaseUiModule> build(@NonNull Context context, @NonNull ModuleName moduleName) {
        Timber.v("[build] %s", moduleName);
        Optional<? extends BaseUiModule> uiModule = Optional.absent();

        // A name with no entry, a null builder, or a builder that returns null all give absent
        // rather than an exception.
        if (mBuilders.containsKey(moduleName) && mBuilders.get(moduleName) != null) {
            BaseUiModule module = mBuilders.get(moduleName).newInstance(context);
            if (module != null) {
                uiModule = Optional.of(module);
            }
        }

        if (uiModule.isPresent()) {
            uiModule.get().setFactory(this);
        }

        return uiModule;
    }

    /**
     * @see com.torlator.awe.gridtape.module.UiModuleFactory#getTypeByUiModuleName(com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName)
     */
    @Override
    public int getTypeByUiModuleName(ModuleName uiModuleName) {
        return uiModuleName.getValue().hashCode();
    }

    /**
     * @see com.torlator.awe.gridtape.module.UiModuleFactory#getUiModuleNameByType(int)
     */
    @Override
    public Optional<ModuleName> getUiModuleNameByType(int uiModuleType) {
        for (ModuleName moduleName : EnumFactory.values(mModuleNameClazz)) {
            // The scan runs in the order EnumFactory.values returns, and the first name whose
            // value hash equals the type wins, so names with equal hashes resolve to the earlier
            // one.
            if (uiModuleType == moduleName.getValue().hashCode()) {
                return Optional.of(moduleName);
            }
        }
        return Optional.absent();
    }

    /**
     * @see com.torlator.awe.gridtape.module.UiModuleFactory#purgeRecycledPool()
     */
    @Override
    public Map<BaseUiModule, Integer> purgeRecycledPool() {
        Map<BaseUiModule, Integer> map = new HashMap<>();
        for (ModuleName moduleName : EnumFactory.values(mModuleNameClazz)) {
            final int type = moduleName.getValue().hashCode();
            Optional<BaseUiModule> module = mRecyclePoolProxy.getUiModule(type);
            // Each pull removes one holder from the pool, so the loop ends once this type is
            // empty; a pooled holder that is not a UiModuleViewHolder reads as absent and ends it
            // too. Keys are modules, so each drained module appears once, with its type as the
            // value.
            while (module.isPresent()) {
                map.put(module.get(), type);
                module = mRecyclePoolProxy.getUiModule(type);
            }
        }
        return map;
    }

    /**
     * @see com.torlator.awe.gridtape.module.UiModuleFactory#getModuleRecyclePoolProxy()
     */
    @Override
    public UiModuleRecyclePoolProxy getModuleRecyclePoolProxy() {
        return mRecyclePoolProxy;
    }

    public static abstract class UiModuleBuilder {
        public abstract BaseUiModule newInstance(Context context);
    }
}
