/*
 * Extends ApiAdapter to produce an EnumMap. It adds a type check for raw values and a hook that
 * places each key and value into the map.
 */
package com.syladex.awe.atc.v5.legacy.deserializer;

import com.syladex.awe.atc.v5.legacy.model.util.EnumMap;
import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

public interface EnumApiAdapter<D, K, T extends ExtendableEnum<?>, V> extends ApiAdapter<D, EnumMap<T, V>> {
    public boolean isCompatibleType(Object value);
    public void onMap(K key, V value, EnumMap<T, V> map);
}
