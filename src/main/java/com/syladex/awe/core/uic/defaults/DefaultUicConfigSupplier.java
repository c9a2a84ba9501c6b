/*
 * Supplies the UIC configuration map and builds it on first request only: the JSON is fetched,
 * mapped, and the result reused by every later call.
 */
package com.syladex.awe.core.uic.defaults;

import android.support.annotation.NonNull;

import com.syladex.awe.core.uic.UicConfigMapper;
import com.syladex.awe.core.uic.UicConfigSupplier;
import com.syladex.awe.core.uic.UicJsonFetcher;
import com.syladex.awe.core.uic.model.aggregated.UicConfigImmutableMap;
import com.syladex.awe.core.uic.model.json.UicJson;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import timber.log.Timber;

public class DefaultUicConfigSupplier implements UicConfigSupplier {
    final private Supplier<UicConfigImmutableMap> configSupplier;

    /**
     * Nothing is fetched at construction; the work runs inside the memoized supplier on the first
     * get() call.
     */
    public DefaultUicConfigSupplier(@NonNull final UicJsonFetcher jsonFetcher, @NonNull final UicConfigMapper configMapper) {
        // by making the supplier memoized, we will only execute the downfall logic once when the map is referenced the first time
        this.configSupplier = Suppliers.memoize(new Supplier<UicConfigImmutableMap>() {
            @Override
            public UicConfigImmutableMap get() {
                UicJson uicJson = null;

                // Any exception from the fetch yields the empty map, and because that value is
                // memoized too, later calls get the empty map without fetching again.
                try {
                    uicJson = jsonFetcher.fetch();
                } catch (Exception e) {
                    Timber.e(e, "failed to fetch UIC json");
                    return UicConfigImmutableMap.EMPTY;
                }

                return configMapper.map(uicJson);
            }
        });
    }

    @NonNull
    @Override
    public UicConfigImmutableMap get() {
        return this.configSupplier.get();
    }
}
