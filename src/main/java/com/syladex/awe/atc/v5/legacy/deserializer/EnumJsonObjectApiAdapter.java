/*
 * Turns a JSONObject into an EnumMap by walking its keys and keeping the values that pass the
 * subclass's isCompatibleType. Each kept value is stored under the enum constant that the key map
 * assigns to its key. Subclasses supply isCompatibleType, and onMap drops any key that is absent
 * from the key map.
 */
package com.syladex.awe.atc.v5.legacy.deserializer;

import com.syladex.awe.atc.v5.legacy.model.util.EnumMap;
import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EnumJsonObjectApiAdapter<T extends ExtendableEnum<?>, V> implements EnumApiAdapter<JSONObject, String, T, V> {
    private Map<String, T> mKeyMap;

    public EnumJsonObjectApiAdapter(Map<String, T> keyMap) {
        mKeyMap = keyMap;
    }

    @Override
    // This json object can be parsed into a typesafe map of de-serialized items.
    public EnumMap<T, V> fromJson(JSONObject json) throws JSONException {
        EnumMap<T, V> enumMap = new EnumMap<>();
        Iterator<String> iterator = json.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = json.get(key);
            if (isCompatibleType(value)) {
                // The cast is unchecked, so isCompatibleType must accept only values of type V;
                // otherwise a later read from the map can fail with a ClassCastException.
                onMap(key, (V) value, enumMap);
            }
        }
        return enumMap;
    }

    @Override
    public EnumMap<T, V> fromString(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return fromJson(jsonObject);
    }

    @Override
    public void onMap(String key, V value, EnumMap<T, V> map) {
        // Unknown keys are ignored. If two JSON keys map to the same constant, the map keeps
        // whichever value is put last.
        if (mKeyMap.containsKey(key)) {
            map.put(mKeyMap.get(key), value);
        }
    }

}
