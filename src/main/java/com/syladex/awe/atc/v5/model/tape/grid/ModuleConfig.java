/*
 * Settings for a module: an optional title, display and minimum display counts, an optional
 * default Layout, a list of DefaultModule entries and an optional ImageMapping. Its Gson adapter
 * substitutes 0 for missing counts and an empty list for missing defaultModules.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ModuleConfig {
    @Nullable
    public abstract String title();

    public abstract int displayCount();

    public abstract int minDisplayCount();

    @Nullable
    public abstract Layout defaultLayout();

    @NonNull
    public abstract List<DefaultModule> defaultModules();

    @Nullable
    public abstract ImageMapping imageMapping();

    @NonNull
    public static TypeAdapter<ModuleConfig> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_ModuleConfig.GsonTypeAdapter(gson);
    }
}
