/*
 * Hands out the generated factory through create(), so callers register it with Gson through this
 * abstract type.
 */
package com.syladex.awe.atc.v5.model;

import com.google.gson.TypeAdapterFactory;

public abstract class AtcTypeAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_AtcTypeAdapterFactory();
    }
}
