/*
 * Hands Gson the adapter for each cast model type, so registering this factory lets Gson handle
 * abstract classes such as Data and CustomChannelData. Each check calls isAssignableFrom on the
 * requested raw type, so concrete subclasses also match and get their base type's adapter. The
 * adapters built here call gson.getAdapter for their own fields, which sends nested types back
 * through this factory.
 */
package com.torlator.awe.cast.model;

import com.torlator.awe.cast.model.data.Ad;
import com.torlator.awe.cast.model.data.Caption;
import com.torlator.awe.cast.model.data.CastVideo;
import com.torlator.awe.cast.model.data.Signing;
import com.torlator.awe.cast.model.data.ad.AdBreak;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type adapter factory for auto-generated values.
 */
public class CastGsonTypeAdapterFactory implements TypeAdapterFactory {
  /**
   * Returns null for any other type, which tells Gson to try its next factory; each unchecked cast
   * holds because the raw type has just matched.
   */
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (CustomChannelData.class.isAssignableFrom(type.getRawType())) {
      return (TypeAdapter<T>) CustomChannelData.typeAdapter(gson);
    }
    if (AdBreak.class.isAssignableFrom(type.getRawType())) {
      return (TypeAdapter<T>) AdBreak.typeAdapter(gson);
    }
    if (Ad.class.isAssignableFrom(type.getRawType())) {
      return (TypeAdapter<T>) Ad.typeAdapter(gson);
    }
    if (Caption.class.isAssignableFrom(type.getRawType())) {
      return (TypeAdapter<T>) Caption.typeAdapter(gson);
    }
    if (CastVideo.class.isAssignableFrom(type.getRawType())) {
      return (TypeAdapter<T>) CastVideo.typeAdapter(gson);
    }
    if (com.torlator.awe.cast.model.data.Error.class.isAssignableFrom(type.getRawType())) {
      return (TypeAdapter<T>) com.torlator.awe.cast.model.data.Error.typeAdapter(gson);
    }
    if (Signing.class.isAssignableFrom(type.getRawType())) {
      return (TypeAdapter<T>) Signing.typeAdapter(gson);
    }
    if (Data.class.isAssignableFrom(type.getRawType())) {
      return (TypeAdapter<T>) Data.typeAdapter(gson);
    }
    return null;
  }
}
