/*
 * Declares the value shape of an action, a type string plus string-keyed string arguments, and
 * exposes a Gson adapter. That adapter reads and writes an action as a JSON object with those two
 * members.
 */
package com.syladex.awe.atc.v5.model.asset.subitem.cta;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Map;

@AutoValue
public abstract class Action {

    @NonNull
    public abstract String type();

    @NonNull
    public abstract Map<String, String> arguments();

    @NonNull
    public static TypeAdapter<Action> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_Action.GsonTypeAdapter(gson);
    }
}
