/*
 * Loads typefaces from app assets by path and keeps them in a Guava LoadingCache, so repeated
 * requests for the same path reuse one Typeface. Load failures are logged and reported to the
 * caller as null.
 */
package com.syladex.awe.core.uic.defaults;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * CustomTypeFaceFactory implemented with the Android AssetManager and a LoadingCache of typefaces.
 */
public class DefaultCustomTypeFaceFactory implements CustomTypeFaceFactory {

    private final LoadingCache<String, Typeface> typefaceCache;

    public DefaultCustomTypeFaceFactory(@NonNull final AssetManager assetManager) {
        // An entry not read for 30 minutes is evicted and reloaded from the asset on its next
        // request; failed loads are not cached, so a later call for the same path retries.
        typefaceCache = CacheBuilder.newBuilder().expireAfterAccess(30L, TimeUnit.MINUTES)
                .build(new CacheLoader<String, Typeface>() {
                    @Override
                    public Typeface load(@NonNull String fontPath) throws Exception {
                        return Typeface.createFromAsset(assetManager, fontPath);
                    }
                });
    }

    /**
     * Lazily fetches {@link android.graphics.Typeface} for app asset files.
     *
     * @param fontPath The path to the font file
     */
    @Nullable
    @Override
    public Typeface getTypeFace(@NonNull final String fontPath) {
        Typeface typeface;
        try {
            typeface = typefaceCache.get(fontPath);
        } catch (Exception e) {
            // Any exception from the cache or its loader ends here, turning a missing or
            // unreadable font into a null return.
            typeface = null;
            Timber.e(e, "failed to load font from path: %s", fontPath);
        }
        return typeface;
    }
}
