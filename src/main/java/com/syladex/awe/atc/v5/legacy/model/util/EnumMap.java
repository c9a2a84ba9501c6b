/*
 * Wraps a HashMap keyed by ExtendableEnum values. put rejects null keys and values, so a stored
 * entry is never null, and a missing key comes back from get as an absent Optional.
 */
package com.syladex.awe.atc.v5.legacy.model.util;

import android.support.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

public class EnumMap<K extends ExtendableEnum<?>, V> {
    private final Map<K, V> mHashMap = Maps.newHashMap();

    public void put(@NonNull K ee, @NonNull V o) {
        Preconditions.checkNotNull(ee);
        Preconditions.checkNotNull(o);
        mHashMap.put(ee, o);
    }

    public Optional<V> get(K ee) {
        return Optional.fromNullable(mHashMap.get(ee));
    }

    public void remove(K ee) {
        mHashMap.remove(ee);
    }

    /**
     * Returns copy
     */
    public ImmutableMap<K, V> getMap() {
        // The returned map is a snapshot: later puts and removes on this object do not show up in
        // it.
        return ImmutableMap.copyOf(mHashMap);
    }
}
