/*
 * Immutable pairing of a device class id with a map of images, plus a factory for its Gson
 * adapter. @SerializedName binds deviceClassId to the JSON key deviceClassID.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

@AutoValue
@SuppressWarnings("all")
public abstract class Images {

    @NonNull
    @SerializedName("deviceClassID")
    public abstract String deviceClassId();

    @NonNull
    public abstract HashMap images();

    @NonNull
    public static TypeAdapter<Images> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_Images.GsonTypeAdapter(gson);
    }

}
