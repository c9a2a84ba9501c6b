/*
 * Supplies a Gson configured with a set of type adapter factories. One provider builds the set,
 * which holds one cast factory, and the other registers every factory in that set on a
 * GsonBuilder.
 */
package com.torlator.awe.processing;

import com.torlator.awe.cast.model.CastGsonTypeAdapterFactory;
import com.syladex.awe.core.ioc.IocModule;
import com.google.common.collect.Sets;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.Set;

import javax.inject.Singleton;

@Module(
        injects = {
                Gson.class
        }
)
public class DataProcessingIocModule implements IocModule {

    @Provides
    @Singleton
    GsonTypeAdapterFactorySupplier provideTypeAdapterFactorySupplier() {
        Set<TypeAdapterFactory> typeAdapterFactories = Sets.newHashSet();

        // Add predefined core type adapter factories
        typeAdapterFactories.add(new CastGsonTypeAdapterFactory());

        return new GsonTypeAdapterFactorySupplier() {
            @Override
            public Set<TypeAdapterFactory> get() {
                // Returns the same mutable set on every call, so anything added to it before
                // provideGson runs changes the resulting Gson.
                return typeAdapterFactories;
            }
        };
    }

    @Provides
    @Singleton
    Gson provideGson(GsonTypeAdapterFactorySupplier typeAdapterFactorySupplier) {
        GsonBuilder builder = new GsonBuilder();

        // A HashSet has no fixed order, so registration order does not follow insertion order.
        for (TypeAdapterFactory factory : typeAdapterFactorySupplier.get()) {
            builder.registerTypeAdapterFactory(factory);
        }

        return builder.create();
    }
}
