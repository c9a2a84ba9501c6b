/*
 * Immutable summary of one season, with a factory for its Gson adapter. It holds an optional
 * number kept as a string, flags for auth-required content, clips, episodes and movies, and counts
 * of clips, episodes and movies.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
@SuppressWarnings("all")
public abstract class Season {

    @Nullable
    public abstract String number();

    public abstract boolean hasAuthRequiredContent();

    public abstract boolean hasClips();

    public abstract boolean hasEpisodes();

    public abstract boolean hasMovies();

    public abstract long numberOfClips();

    public abstract long numberOfEpisodes();

    public abstract long numberOfMovies();

    @NonNull
    public static TypeAdapter<Season> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_Season.GsonTypeAdapter(gson);
    }

}
