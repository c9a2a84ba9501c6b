package com.torlator.awe.ui.populator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Populates content of type {@code M} into the holder {@code VH}
 *
 * @param <M> The content object model that will be used for populating the holder
 * @param <VH> The holder that will be populated with content
 */
public interface ContentPopulator<M, VH> {

    /**
     * The model may be null. The implementations here return without touching the holder, so it
     * keeps whatever it showed before.
     */
    void populate(@Nullable M model, @NonNull VH holder);
}
