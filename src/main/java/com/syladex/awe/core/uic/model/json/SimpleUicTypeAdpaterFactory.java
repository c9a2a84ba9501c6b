/*
 * Gson TypeAdapterFactory that maps each of the six model classes in this package to the adapter
 * returned by that class's static typeAdapter method. Matching is by exact raw class, so
 * subclasses and all other types get null, which tells Gson to try its next factory.
 */
package com.syladex.awe.core.uic.model.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class SimpleUicTypeAdpaterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // getRawType strips any type arguments before the identity comparisons below.
        Class rawType = typeToken.getRawType();
        TypeAdapter<T> retValue = null;
        if (rawType == ColorJson.class) {
            retValue = (TypeAdapter<T>) ColorJson.typeAdapter(gson);
        } else if (rawType == ConfigJson.class) {
            retValue = (TypeAdapter<T>) ConfigJson.typeAdapter(gson);
        } else if (rawType == FontJson.class) {
            retValue = (TypeAdapter<T>) FontJson.typeAdapter(gson);
        } else if (rawType == StateJson.class) {
            retValue = (TypeAdapter<T>) StateJson.typeAdapter(gson);
        } else if (rawType == StyleJson.class) {
            retValue = (TypeAdapter<T>) StyleJson.typeAdapter(gson);
        } else if (rawType == UicJson.class) {
            retValue = (TypeAdapter<T>) UicJson.typeAdapter(gson);
        }
        return retValue;
    }
}
